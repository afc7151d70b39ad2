/*
 * RxJava observer base that routes every error into onError(ApiException). An ApiException passes
 * through as is; anything else is wrapped with UNKNOWN_ERROR and its message text, which becomes
 * "null" when the message is null.
 */
package com.pelvobex.friend.sincerely.friend.net.exception;

import io.reactivex.Observer;

/**
 * 把错误统一转成 ApiException 交给 {@link #onError(ApiException)}
 */
public abstract class ErrorObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e
                : new ApiException(e, CodeException.UNKNOWN_ERROR, String.valueOf(e.getMessage())));
    }

    protected abstract void onError(ApiException e);
}
