/*
 * Reports whether a click comes within a second of the last accepted one. A single static time is
 * shared by every caller.
 */
package com.pelvobex.friend.sincerely.friend.utils;

public class ClickNumberUtil {


    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        //调用取得系统时间
        long time = System.currentTimeMillis();
        //距上次点击的间隔
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        // Only accepted clicks update the time, so taps at t, t+600 and t+1200 ms give false,
        // true, false. A gap of 0 ms counts as accepted.
        lastClickTime = time;
        return false;
    }
}
