/*
 * OkHttp interceptor that picks cache behaviour by connectivity, checked through the application
 * instance. When offline, the request passed on is forced to the cache. After the chain returns,
 * the response gets a Cache-Control header, copied from the request when online or a long stale
 * allowance when offline.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.text.TextUtils;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
* 缓存拦截器
* */
public class CacheInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //没网强制从缓存读取
        if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (NetworkUtils.isConnected(MyApplication.getInstance())) {
            //有网的时候读接口上的@Headers里的配置，没有配置则不缓存
            response.body().contentType();
            // A request without cache directives gives an empty string here, which selects
            // no-store.
            String cacheControl = request.cacheControl().toString();
            response = response.newBuilder()
            .addHeader("Cache-Control", TextUtils.isEmpty(cacheControl) ? "no-store" : cacheControl)
            .build();
        } else {
            // 7 * 24 * 60 * 60 = 604800 seconds, so responses may be up to one week stale.
            response = response.newBuilder()
            .addHeader("Cache-Control", "public, only-if-cached, max-stale=" + 7 * 24 * 60 * 60)
            .build();
        }
        return response;
    }
}
