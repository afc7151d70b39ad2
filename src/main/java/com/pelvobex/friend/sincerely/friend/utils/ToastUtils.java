/*
 * Shows a short toast using the application context, so it needs no activity reference; call it
 * from the main thread.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.widget.Toast;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
