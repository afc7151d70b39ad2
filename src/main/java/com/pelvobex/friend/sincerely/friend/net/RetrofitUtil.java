/*
 * Holds two process-wide Retrofit instances, both with Gson body conversion and RxJava 2 call
 * adapters. The general one runs over a cached client with cookie, cache and logging interceptors.
 * The upload one runs over a lean client with long timeouts. init must run before get or
 * getUploadFile. Without force, init only fills instances that are still null, while the debug
 * observer forces both onto a new URL.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.text.TextUtils;

import com.pelvobex.friend.sincerely.friend.net.common.debug.DebugModel;
import com.pelvobex.friend.sincerely.friend.net.common.debug.observable.TemplateObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
*  创建retrofit
* */
public class RetrofitUtil {
    private static volatile Retrofit sRetrofit;
    private static volatile Retrofit uploadFileRetrofit;
    /**
     * When a debug model of type API_URL_DebugToolsContract arrives, both instances are rebuilt
     * with force onto its URL, replacing whatever init set earlier. Models of any other type are
     * ignored.
     */
    static TemplateObserver templateObserver = new TemplateObserver<DebugModel>() {
        @Override
        public void onUserInfoChanged(final DebugModel mode) {
            if (mode.getType().equals("API_URL_DebugToolsContract")) {
                init(mode.getUrl(), mode.getUrl(), true);
            }
        }

    };
    /**
     * 设置日志Level
     */
    private static HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
    /**
     * LogginInterceptor
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtil.e("Http请求参数：",message)).setLevel(level);;

    /**
     * Application interceptors run in the order they were added: SaveCookiesInterceptor,
     * CookieInterceptor, AddCookiesInterceptor and last the BODY-level logger, so the log shows
     * the request after the others have changed it. CacheInterceptor is a network interceptor and
     * runs between the disk cache and the network. Logging goes through LogUtil.e, so it obeys
     * LogUtil's DEBUG switch.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .cache(CacheUtil.getCache())                  //配置缓存
            .addNetworkInterceptor(new CacheInterceptor()) //配置缓存拦截器
            .addInterceptor(new SaveCookiesInterceptor()) //保存cookie拦截器
            .addInterceptor(new CookieInterceptor())      //配置带缓存cookie拦截器
            .addInterceptor(new AddCookiesInterceptor())  //添加cookie拦截器
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
                 .addInterceptor(loggingInterceptor)
            .build();


    /**
     * Upload client: timeouts of 600 s (10 minutes) for connect, read and write. It has no disk
     * cache and no logging, and only the cookie-adding interceptor.
     */
    private static OkHttpClient uploadFileOkHttpClient = new OkHttpClient().newBuilder()
            .addInterceptor(new AddCookiesInterceptor())  //添加cookie拦截器
            .connectTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .build();


    /**
     * 初始化Retrofit
     *
     * @param baseUrl baseUrl
     */
    public static void init(String baseUrl) {
        init(baseUrl, baseUrl);
    }

    public static void init(String baseUrl, String updateBaseUrl) {
        init(baseUrl, updateBaseUrl, false);
    }

    /**
     * A null or empty baseUrl throws, but updateBaseUrl is not checked. Without force, a second
     * call leaves a built instance as it is, so init(a) followed by init(b) keeps a. With force,
     * both instances are replaced.
     */
    public static void init(String baseUrl, String updateBaseUrl, boolean force) {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("baseUrl can't be empty");
        }

        if (force) {
            sRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } else if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        if (force) {
            uploadFileRetrofit = new Retrofit.Builder()
                    .client(uploadFileOkHttpClient)
                    .baseUrl(updateBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } else if (uploadFileRetrofit == null) {
            uploadFileRetrofit = new Retrofit.Builder()
                    .client(uploadFileOkHttpClient)
                    .baseUrl(updateBaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     Service 的类型
     * @return Service
     */
    public static <T> T get(Class<T> service) {
        // Throws NullPointerException if init has not run, because sRetrofit is still null. Each
        // call creates a new service proxy.
        return sRetrofit.create(service);
    }

    /**
     * 获取OkHttpClient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        // This is the same client that backs sRetrofit, so calls made on it share its cache,
        // cookies and interceptors.
        return okHttpClient;
    }


    /**
     * 获取上传文件的Service
     *
     * @param service Service 的 class
     * @param <T>     Service 的类型
     * @return Service
     */
    public static <T> T getUploadFile(Class<T> service) {
        // Same precondition as get. Services made here use the long-timeout upload client.
        return uploadFileRetrofit.create(service);
    }


}
