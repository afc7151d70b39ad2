/*
 * Gives the absolute path of the app's own files directory, using internal storage whenever
 * getExternalFilesDir returns null because shared storage is unavailable.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import com.pelvobex.friend.sincerely.friend.base.MyApplication;

import java.io.File;

/**
 * 应用文件目录
 */
public class FileUtils {

    public static String getRootPath() {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        return (dir != null ? dir : MyApplication.getInstance().getFilesDir()).getAbsolutePath();
    }
}
