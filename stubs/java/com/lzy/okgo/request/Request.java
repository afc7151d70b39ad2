// Stand-in for OkGo's request base (com.lzy.okgo, not served by any registry): builds an OkHttp call, runs it
// on OkHttp's threads and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    public void execute(final StringCallback callback) {
        okhttp3.Request.Builder builder = build();
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> header : all.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        OkGo.getInstance().addCall(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, new Response<String>(null, -1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                Response<String> result = new Response<>(body, response.code(), response.message(),
                        response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
                response.close();
                deliver(call, callback, result);
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback, final Response<String> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removeCall(call);
                if (call.isCanceled()) {
                    return;
                }
                // Only onSuccess or onError is called here; OkGo also calls the callback's onStart
                // before the request and onFinish after either result.
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
