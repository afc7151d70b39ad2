/*
 * Static logging and crash-file helpers. The i, d and e methods share one gate, isLoggable, and
 * use the package tag unless another tag is passed. saveCrashInfoFile stamps a message with the
 * current time and hands it to writeFile, which appends it to a per-day file in a crash folder on
 * external storage.
 */
package com.pelvobex.friend.sincerely.friend.net;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

    private static final String TAG = "com.pelvobex.friend.sincerely.friend";
    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Global switch read by isLoggable. It starts true, so messages are logged until
     * setDEBUG(false) is called.
     */
    private static boolean DEBUG = true;

    public static void setDEBUG(boolean DEBUG) {
        LogUtil.DEBUG = DEBUG;
    }

    /**
     * A null tag or message drops the entry silently instead of passing it to Log.
     */
    private static boolean isLoggable(String tag, String msg) {
        return tag != null && msg != null && DEBUG;
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isLoggable(tag, msg)) {
            // The i, d and e methods all write at Android error priority. Only the caller's chosen
            // method name differs.
            Log.e(tag, msg);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isLoggable(tag, msg)) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isLoggable(tag, msg)) {
            Log.e(tag, msg);
        }
    }


    public static void saveCrashInfoFile(String ex) {
        StringBuffer sb = new StringBuffer();
        try {
            // Each entry begins with a line break and a timestamp to the second, followed by the
            // text as given.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            sb.append("\r\n" + time + "\n");
            sb.append(ex);
            // 写入文件
            writeFile(sb.toString());
        } catch (Exception e) {
            // Failures from writeFile are only logged here. The crash text is not written anywhere
            // else.
            Log.e(TAG, "an error occured while writing file...", e);
            sb.append("an error occured while writing file...\r\n");
        }
    }

    public static void writeFile(String sb) throws Exception {
        // The stamp has day precision, so every crash on one date appends to the same
        // crash-yyyy-MM-dd.log.
        String time = formatter.format(new Date());
        String fileName = "crash-" + time + ".log";
        // When external storage is not mounted, the method returns without writing or throwing.
        if (hasSdcard()) {
            String path = getGlobalpath();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file is opened in append mode. The path already ends with a separator, so
            // concatenation gives <external root>/crash/crash-yyyy-MM-dd.log.
            FileOutputStream fos = new FileOutputStream(path + fileName, true);
            fos.write(sb.getBytes());
            fos.flush();
            fos.close();
        }

    }

    /**
     * 获取崩溃日志目录路径
     */
    public static String getGlobalpath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "crash" + File.separator;
    }

    /**
     * 判断是否有SD卡
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


}
