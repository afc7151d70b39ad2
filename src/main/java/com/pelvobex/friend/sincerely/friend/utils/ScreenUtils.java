/*
 * Holds one process-wide density value taken from an activity's display metrics and uses it to
 * convert dp to whole pixels.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.app.Activity;

/**
 * 屏幕密度：init 后 dp2px 按当前屏幕换算
 */
public class ScreenUtils {

    /**
     * Stays 1 until init is called on any instance, so before that dp2px simply returns the dp
     * value rounded.
     */
    private static float density = 1f;

    public void init(Activity activity) {
        density = activity.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5+0.5 = 28.0, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }
}
