// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served by any registry): no platform is
// installed in this host, so platform sign-in answers onError, unless a test has handed it a platform user
// with setPlatformUserForTest, which the next getPlatformInfo answers with onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> platformUserForTest;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For tests only: the next getPlatformInfo answers onComplete(platform, 0, data) with this user
     * (keys uid, name, gender, iconurl) instead of onError.
     */
    public static synchronized void setPlatformUserForTest(Map<String, String> data) {
        platformUserForTest = data == null ? null : new HashMap<>(data);
    }

    private static synchronized Map<String, String> takePlatformUserForTest() {
        Map<String, String> data = platformUserForTest;
        platformUserForTest = null;
        return data;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> data = takePlatformUserForTest();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, 0, data);
                } else {
                    listener.onError(platform, 0, new Throwable("No sign-in platform is installed: " + platform + " is not available"));
                }
            }
        });
    }

    /**
     * Empty here; Umeng's version passes the result to the platform handler that started sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
