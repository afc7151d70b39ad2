/*
 * OkHttp interceptor that, after a response arrives, saves its Set-Cookie values into shared
 * preferences under SP_COOKIE, where AddCookiesInterceptor reads them back.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.content.Context;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存服务器返回的 Cookie
 */
public class CookieInterceptor implements Interceptor {

    static final String SP_COOKIE = "cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            Set<String> values = new HashSet<>();
            for (String cookie : cookies) {
                // Keeps only the name=value part before the first semicolon, so "sid=abc; Path=/"
                // stores "sid=abc".
                values.add(cookie.split(";")[0]);
            }
            // The new set replaces the stored one whole, so cookies missing from this response are
            // dropped.
            MyApplication.getInstance().getSharedPreferences(SP_COOKIE, Context.MODE_PRIVATE).edit()
                    .putStringSet(SP_COOKIE, values).apply();
        }
        return response;
    }
}
