/*
 * Resolves a picked or captured image Uri to a local file path, trying three routes in order: a
 * file Uri's own path, then the media store's data column, then copying the content into the cache
 * directory. The method returns null for a null Uri or when the copy fails.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由选图/拍照返回的 Uri 得到本地文件路径（上传 OSS 要用路径）
 */
public class FileUtil {

    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        //媒体库的 _data 列
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A failed query is logged and falls through to the copy route instead of ending the
            // lookup.
            e.printStackTrace();
        }
        //没有路径的 Uri（FileProvider 等）复制到缓存目录
        File file = new File(context.getCacheDir(), "pick_" + Math.abs(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Any failure to open or copy the content, including a null stream from
            // openInputStream, ends with a null result.
            return null;
        }
    }
}
