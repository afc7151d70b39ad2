package com.pelvobex.friend.sincerely.friend.net.common.debug.observable;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者模式：
 * 比如我是一个被观察者，我有一张银行卡，我的工资都会充到这张银行卡上，被观察者就是一个被监听的目标，如果改目标
 * 的属性发生了改变，那么就会触发监听者的监听事件。我静静地在这里什么都没有干，但是我的银行卡为了确切知道我的工资
 * 什么时候到账，就在“我”这个被观察者做出了通知，此时观察者的监听实现事件就会被触发。这样我的银行卡就会及时的通知给我
 * 工资已到账。
 *
 */

public class TemplateObservable<T> {
    //把我的银行卡的指针存起来
    private List<TemplateObserver<T>> observers = new ArrayList<>();
    private Handler uiHandler; //Handler：android发消息子线程到主线程的一种方式

    /**
     * Handler is bound to the main looper, so every notification is delivered on the UI thread no
     * matter which thread calls notifyChanged.
     */
    public TemplateObservable(Context context) {  //被监听者的构造方法
        uiHandler = new Handler(context.getMainLooper());
    }

    //    往被观察者身上安装一张银行卡
    public synchronized void registerObserver(TemplateObserver observer, boolean register) {//注册是添加，不注册是移除
        // A null observer is ignored for both registering and removing.
        if (observer == null)
            return;
        // The list allows duplicates, so registering the same observer twice makes it get each
        // notification twice; removal drops one copy at a time.
        if (register)//如果要注册一个监听
            observers.add(observer);
        else
            observers.remove(observer);
    }

    //    清理所有观察者列表
    public synchronized void cleanAllObserver() {
        observers.clear();
    }

    //    除掉某些观察者
    public synchronized void cleanAllObserver(List<T> specialObserver) {
        // The list argument is typed as List<T>, the payload type, but it is compared against
        // registered observers, so only entries equal to an observer are removed.
        observers.removeAll(specialObserver);
    }


//   我有一个方法，检查到我的银行卡余额变了，那我就去主线程发个消息通知我银行卡。

    public synchronized void notifyChanged(final T t) { //这里的t相似于message，类似监听发生改变，传递的内容
        // Only the post is synchronized; the loop below runs later on the main thread over a copy
        // of the list taken under the lock, so registering or removing during delivery does not
        // affect the iteration.
        uiHandler.post(new Runnable() {  //在主线程发消息通知这个银行卡
            @Override
            public void run() {
                List<TemplateObserver<T>> snapshot;
                synchronized (TemplateObservable.this) {
                    snapshot = new ArrayList<>(observers);
                }

                for (TemplateObserver<T> observer : snapshot) {  //遍历所有存起来的银行卡

                    observer.onUserInfoChanged(t);  //用接口的方式，将监听到的内容传递出去

                }
            }

        });
    }

}
