/*
 * Holds two RxJava transformers for API calls. One unwraps IModel to its data or turns a non-zero
 * code into an ApiException; the other subscribes on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.pelvobex.friend.sincerely.friend.net.common.net;

import com.pelvobex.friend.sincerely.friend.net.IModel;
import com.pelvobex.friend.sincerely.friend.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口结果的统一处理
 */
public class Transformer {

    /**
     * code 为 0 时取出 data，否则以服务器的 code 和 message 报错
     */
    public static <T> ObservableTransformer<IModel<T>, T> transformResp() {
        // A code-0 reply whose data is null makes Observable.just throw in RxJava 2, which ends
        // the stream with an error instead of a value.
        return upstream -> upstream.flatMap(model -> model.getCode() == 0
                ? Observable.just(model.getData())
                : Observable.<T>error(new ApiException(null, model.getCode(), model.getMessage())));
    }

    /**
     * 在 IO 线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
