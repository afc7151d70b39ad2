/*
 * OkHttp interceptor that adds a token header and a Cookie header to outgoing requests. The
 * cookies come from the shared preferences that CookieInterceptor writes, so the two interceptors
 * share that store. The token comes from SpUtil, and each header is skipped when its source is
 * empty.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.content.Context;
import android.text.TextUtils;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求时带上登录凭证（token）和保存的 Cookie
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = MyApplication.getInstance()
                .getSharedPreferences(CookieInterceptor.SP_COOKIE, Context.MODE_PRIVATE)
                .getStringSet(CookieInterceptor.SP_COOKIE, new HashSet<String>());
        Request request = chain.request();
        if (!TextUtils.isEmpty(SpUtil.getToken())) {
            request = request.newBuilder().header("token", SpUtil.getToken()).build();
        }
        if (!cookies.isEmpty()) {
            // Joins the stored name=value pairs with "; " in the set's iteration order, so {a=1,
            // b=2} becomes "a=1; b=2".
            request = request.newBuilder().header("Cookie", TextUtils.join("; ", cookies)).build();
        }
        return chain.proceed(request);
    }
}
