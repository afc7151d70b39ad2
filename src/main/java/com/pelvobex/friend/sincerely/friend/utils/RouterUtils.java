/*
 * Starts screens either by ARouter path or, for the user page, by explicit class name from the
 * application context, packing the values each screen needs as extras.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;

import java.util.List;

/**
 * 页面跳转
 */
public class RouterUtils {

    public static void route(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void routeP2PChat(String targetId) {
        // When no type is given it defaults to 0.
        routeP2PChat(targetId, 0);
    }

    public static void routeP2PChat(String targetId, int type) {
        ARouter.getInstance().build("/user/p2pChat").withString("targetId", targetId).withInt("type", type)
                .navigation();
    }

    /**
     * 用户主页
     */
    public static void routeUser(String userId) {
        // The Intent is built on the application context, so the FLAG_ACTIVITY_NEW_TASK added
        // below is required to start an activity outside an activity context.
        Intent intent = new Intent().setClassName(MyApplication.getInstance(),
                "com.pelvobex.friend.sincerely.friend.view.activity.user.OtherUserActivity");
        // userId must be a decimal integer string; null or non-numeric input throws
        // NumberFormatException before any navigation happens.
        intent.putExtra("id", Integer.parseInt(userId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * 查看大图，photoPath 为图片地址的 JSON 数组
     */
    public static void routeDynamic(List<String> urls, int index) {
        // Gson serializes urls as a JSON array, for example ["a.jpg","b.jpg"], and index travels
        // alongside it as photoIndex.
        ARouter.getInstance().build("/main/Dynamic").withString("photoPath", new Gson().toJson(urls))
                .withInt("photoIndex", index).navigation();
    }

    public static void routeVideo(String url, String thumb) {
        ARouter.getInstance().build("/main/video").withString("url", url).withString("thumb", thumb).navigation();
    }
}
