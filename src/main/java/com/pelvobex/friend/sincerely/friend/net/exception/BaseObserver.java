/*
 * Observer that overrides ErrorObserver's ApiException hook to log the display message. It leaves
 * onSubscribe, onNext and onComplete empty, so subclasses override only what they need.
 */
package com.pelvobex.friend.sincerely.friend.net.exception;

import com.pelvobex.friend.sincerely.friend.net.LogUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * * <p>当模块需要自定义的时候就可以继承这个类
 */

public class BaseObserver<T> extends ErrorObserver<T> {

    /**
     * The reference argument is accepted but not stored.
     */
    public BaseObserver(SoftReference reference) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onError(ApiException e) {
        //在这里做全局的错误处理
        try {
            if(e.getCode()== CodeException.FORM_ERROR){
                LogUtil.e(e.getDisplayMessage());
                LogUtil.e(e.getDisplayMessage());
            }else if(e.getCode()==CodeException.INVALID_LOGIN){
                LogUtil.e(e.getDisplayMessage());
            }else{
                LogUtil.e(e.getDisplayMessage());//可以提示
            }
        } catch (Exception e1) {
            // Failures while logging are printed here, not thrown back into the stream.
            e1.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }
}
