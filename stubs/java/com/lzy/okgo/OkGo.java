// Stand-in for OkGo (com.lzy.okgo, not served by any registry): a small working replacement that hands each
// request on to OkHttp, with only the members the app calls. Callbacks come on the main thread, as OkGo's do.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final List<Object[]> calls = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Remembers a running call under its tag, so that {@link #cancelTag(Object)} can stop it. */
    public synchronized void addCall(Object tag, Call call) {
        calls.add(new Object[]{tag, call});
    }

    public synchronized void removeCall(Call call) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[1] == call) {
                calls.remove(i);
            }
        }
    }

    /**
     * Matches tags by identity (==) among calls this stub recorded; OkGo compares tags with
     * equals.
     */
    public synchronized void cancelTag(Object tag) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[0] == tag) {
                ((Call) calls.get(i)[1]).cancel();
                calls.remove(i);
            }
        }
    }
}
