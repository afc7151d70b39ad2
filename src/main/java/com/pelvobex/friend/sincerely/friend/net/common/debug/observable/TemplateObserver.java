/*
 * TemplateObservable calls onUserInfoChanged on the main thread, once per registered observer for
 * each notifyChanged value.
 */
package com.pelvobex.friend.sincerely.friend.net.common.debug.observable;

/**
 * 有些就要观察的对象，将自己的类定义成被定义者，然后将自己的观察者是谁二者绑定，监听他们的数字变化
 */

public interface TemplateObserver<T> {
        void onUserInfoChanged(T t);
}
