/*
 * Reads the screen width and height in pixels from the given context's display metrics, as they
 * stand for its current configuration.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）
 */
public class ImageUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
