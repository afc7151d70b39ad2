/*
 * Static getters and setters for session values, each kept as a string under a fixed key, plus a
 * boolean login flag.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;

/**
 * 登录信息的本地存储，与 SharedpreferencesUtils 共用 "orderstation"
 */
public class SpUtil {

    /**
     * The file is looked up through the application instance on every call, so these methods work
     * without a Context argument; its "token" key is the one the activities read through
     * SharedpreferencesUtils.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("orderstation", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "" and never as null, so callers test for an empty string.
        return sp().getString(key, "");
    }

    public static void setToken(String token) {
        putString("token", token);
    }

    public static String getToken() {
        return getString("token");
    }

    public static void setUid(String uid) {
        putString("uid", uid);
    }

    public static String getUid() {
        return getString("uid");
    }

    public static void setRongToken(String rongToken) {
        putString("rong_token", rongToken);
    }

    public static String getRongToken() {
        return getString("rong_token");
    }

    public static void setLogin(boolean login) {
        // Stored as a boolean under "login"; this class has no getter for it.
        sp().edit().putBoolean("login", login).apply();
    }
}
