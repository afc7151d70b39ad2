/*
 * Process-wide setup run in onCreate: an OkGo HTTP client, the Retrofit base URL, an OSS client,
 * default refresh header and footer, ARouter with its route tables, and the NIM manager. When the
 * api.host system property is set, hostUrl rewrites addresses ending in .example to that server,
 * and the same value replaces the Retrofit base URL and the OSS endpoint. registerRouteTables
 * fills ARouter's tables by reflection from class-path route classes when any are found.
 */
package com.pelvobex.friend.sincerely.friend.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.pelvobex.friend.sincerely.friend.im.NimManager;
import com.pelvobex.friend.sincerely.friend.net.RetrofitUtil;
import com.pelvobex.friend.sincerely.friend.net.common.Constant;
import com.pelvobex.friend.sincerely.friend.utils.SpUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 应用入口：网络、OSS、路由、下拉刷新的初始化
 */
public class MyApplication extends Application {

    /**
     * 设置项：API 服务器地址（如 http://127.0.0.1:8080）。设置后，发往代码中各 API 域名的请求都改发到这里
     */
    public static final String API_HOST = "api.host";

    private static final String OSS_ENDPOINT = "https://oss.sample-host.example";
    /**
     * Package of ARouter's generated route classes as a resource path; its dot form prefixes the
     * class names passed to register.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    public OSS mOss;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read once here for setup; hostUrl reads the property again on every call.
        final String apiHost = System.getProperty(API_HOST);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        if (!TextUtils.isEmpty(apiHost)) {
            // Every OkGo request passes through hostUrl, so only .example hosts are moved and all
            // others go out unchanged.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(hostUrl(chain.request().url().toString())).build()));
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
        // This covers only a token already saved when the process starts.
        if (!TextUtils.isEmpty(SpUtil.getToken())) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", SpUtil.getToken());
            OkGo.getInstance().addCommonHeaders(headers);
        }

        RetrofitUtil.init(TextUtils.isEmpty(apiHost) ? Constant.BASE_URL : apiHost + "/");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        // Path-style access puts the bucket name in the URL path instead of a subdomain of the
        // endpoint.
        mOss = new OSSClient(this, TextUtils.isEmpty(apiHost) ? OSS_ENDPOINT : apiHost,
                new OSSPlainTextAKSKCredentialProvider("app", "app"), conf);

        // 下拉刷新、上拉加载的默认头部与底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

        ARouter.init(this);
        // Runs after ARouter.init; it only adds route classes found on the class path, and any
        // failure is logged rather than thrown.
        registerRouteTables();
        NimManager.init(this);
    }

    /**
     * *.example 域名的地址（接口与网页）：设置了 API 服务器时改到那里
     */
    public static String hostUrl(String url) {
        String apiHost = System.getProperty(API_HOST);
        HttpUrl httpUrl = HttpUrl.parse(url);
        // Returns the input untouched when no server is set, the URL does not parse, or its host
        // does not end in .example.
        if (TextUtils.isEmpty(apiHost) || httpUrl == null || !httpUrl.host().endsWith(".example")) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException if api.host is not a full http or https URL.
        HttpUrl host = HttpUrl.get(apiHost);
        return httpUrl.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port())
                .encodedPath(httpUrl.encodedPath().replaceAll("/{2,}", "/")).build().toString();
    }

    /**
     * ARouter 在 dex 中查找路由表；没有 dex 时（如 JVM 中运行）从类路径注册，等同 ARouter 注册插件所做的事
     */
    private void registerRouteTables() {
        try {
            // register is private, so it is reached by reflection; any exception in this method is
            // logged and startup continues without these tables.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Enumeration<URL> dirs = getClassLoader().getResources(ROUTES);
            int count = 0;
            for (URL url : Collections.list(dirs)) {
                for (String name : listClasses(url)) {
                    // Only classes with these three prefixes are registered; other generated
                    // classes in the package are skipped.
                    if (name.startsWith("ARouter$$Root$$") || name.startsWith("ARouter$$Providers$$")
                            || name.startsWith("ARouter$$Interceptors$$")) {
                        register.invoke(null, ROUTES.replace('/', '.') + name);
                        count++;
                    }
                }
            }
            // afterInit is skipped when no class was found, so a run with no class-path route
            // tables changes nothing further.
            if (count > 0) {
                Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                        .getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }
        } catch (Exception e) {
            Log.e("MyApplication", "route tables", e);
        }
    }

    /**
     * Lists simple class names directly inside a route package URL, for a file directory or a jar;
     * any other protocol gives an empty list.
     */
    private static java.util.List<String> listClasses(URL url) throws IOException {
        java.util.List<String> names = new java.util.ArrayList<>();
        if ("file".equals(url.getProtocol())) {
            String[] files = new File(url.getPath()).list();
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith(".class")) {
                    // Drops the 6-character .class suffix, e.g. ARouter$$Root$$app.class gives
                    // ARouter$$Root$$app.
                    names.add(f.substring(0, f.length() - 6));
                }
            }
        } else if ("jar".equals(url.getProtocol())) {
            try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                for (JarEntry e : Collections.list(jar.entries())) {
                    String n = e.getName();
                    // Keeps only entries directly in the routes folder: no slash after the prefix,
                    // so nested folders are skipped.
                    if (n.startsWith(ROUTES) && n.endsWith(".class") && n.indexOf('/', ROUTES.length()) < 0) {
                        names.add(n.substring(ROUTES.length(), n.length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
