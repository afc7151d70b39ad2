/*
 * Wraps one private SharedPreferences file chosen by name, with typed reads that take a default
 * and writes saved through apply.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）
 */
public class SharedpreferencesUtils {

    private final SharedPreferences preferences;

    public SharedpreferencesUtils(Context context, String name) {
        // MODE_PRIVATE limits the file to this app; every instance built with the same name reads
        // and writes the same file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get sees the value even before it is saved.
        preferences.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
