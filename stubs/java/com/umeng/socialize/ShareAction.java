// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry): no share platform is
// installed in this host, so every share tells the caller's UMShareListener onStart, then onError saying so.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private Object media;
    private UMImage extra;
    private String text;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withExtra(UMImage image) {
        this.extra = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Opens the share panel; with no platform installed the first listed platform answers the error.
     */
    public void open() {
        // No panel appears, unlike Umeng's share board: the first listed platform, else
        // setPlatform's, gets the error.
        fail(displayList != null && displayList.length > 0 ? displayList[0] : platform);
    }

    /**
     * Shares straight to the platform set with setPlatform.
     */
    public void share() {
        fail(platform);
    }

    private void fail(final SHARE_MEDIA target) {
        final UMShareListener listener = callback;
        if (listener == null || target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new Throwable("No share platform is installed: " + target + " is not available"));
            }
        });
    }
}
