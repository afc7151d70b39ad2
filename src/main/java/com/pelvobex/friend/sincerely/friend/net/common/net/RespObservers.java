/*
 * Base RxJava observer that leaves a subscriber one method to write: each emitted item goes
 * straight to onSuccess, while subscription and completion do nothing. On error it prints the
 * throwable and, for an ApiException, logs its display message.
 */
package com.pelvobex.friend.sincerely.friend.net.common.net;

import com.pelvobex.friend.sincerely.friend.net.LogUtil;
import com.pelvobex.friend.sincerely.friend.net.exception.ApiException;
import com.pelvobex.friend.sincerely.friend.net.exception.CodeException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract  class RespObservers<T> implements Observer<T> {



    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
  onSuccess(  t);
    }
    protected abstract void onSuccess(T data);
    @Override
    public void onError(Throwable e) {
        // Every error, ApiException or not, is printed first; any other exception type gets no
        // further handling.
        e.printStackTrace();
        //在这里做全局的错误处理
        if(e instanceof ApiException){
            ApiException apiException =(ApiException)e;
            if(apiException.getCode()== CodeException.FORM_ERROR){
                LogUtil.e(apiException.getDisplayMessage());
                LogUtil.e(apiException.getDisplayMessage());
            }else if(apiException.getCode()==CodeException.INVALID_LOGIN){
                LogUtil.e(apiException.getDisplayMessage());
            }else{
                LogUtil.e(apiException.getDisplayMessage());//可以提示
            }
        }
    }

    @Override
    public void onComplete() {

    }





}
