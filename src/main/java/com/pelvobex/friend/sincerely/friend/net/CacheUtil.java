/*
 * Builds the OkHttp disk cache under the app cache directory in ACache/HttpResponseCache. Each
 * call returns a new Cache object over that same directory.
 */
package com.pelvobex.friend.sincerely.friend.net;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;

import java.io.File;

import okhttp3.Cache;

/*
*  配置缓存空间
* */
public class CacheUtil {
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB cap.
     */
    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 10 * 1024 * 1024;

    private static File getCacheDir(){
        File ACache = new File(MyApplication.getInstance().getCacheDir(), "ACache");
        return new File(ACache,"HttpResponseCache");
    }
    /*
    * 生成一个缓存空间
    * */
    public static Cache getCache(){
        return new Cache(getCacheDir(), HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
    }

}
