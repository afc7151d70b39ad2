/*
 * Shrinks images for memory and size. getimage decodes a file with a sampling factor so that its
 * longer side lands near 480 or 800 pixels. compressScale re-encodes a bitmap as JPEG, lowers the
 * quality once if the bytes are large, then decodes those bytes with a factor for a 1024-pixel
 * limit. Both methods first decode bounds only to learn the size, then decode again for real with
 * inSampleSize.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompressUtils {

    //通过压缩因子的基本操作。

    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns no
        // pixels, so this bitmap value is discarded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The factor comes from the longer side only; a square image is scaled by its width.
        if (w >= h && w > ww) {
            // Integer truncation sets the factor: a 1920 by 1080 file gives 1920 / 480 = 4, so
            // inSampleSize is 4. The decoder rounds a factor that is not a power of two down to
            // one.
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;


    }


    /**
     * 质量压缩方法
     */


    public static Bitmap compressScale(Bitmap image) {

        // The size test divides by 1024 in integers, so the second pass at quality 80 runs only
        // from 1,049,600 bytes up.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //这条语句的意思就是把100%的bitmap信息写入baos中。
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //判断baos中的bitmap大小，若大于1M，则以80%的压缩比再压缩。
        if ((baos.toByteArray().length / 1024) > 1024) {
            //重置baos，即清空baos。
            baos.reset();
            //把80%的bitmap信息写入baos中。
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        //初始化输入流，该输入流的源为baos中的数据
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //初始化Bitmap工厂静态类的选项类。
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //设置了只读边
        newOpts.inJustDecodeBounds = true;
        //只读取输入流中图片的尺寸。
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        //把bitmap的信息读出来，保存在w和h中
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;


        //w应该是宽，h应该是高
        Log.i("========", w + "---------------" + h);
        //设置一个相对于1024，高度不超过1024的值。
        float hh = 1024f;
        float ww = 1024f;
        //初始化缩放系数
        int be = 1;
        //如果横屏的话
        if (w >= h && w > ww) {
            //缩放系数即为w/1024
            be = (int) (newOpts.outWidth / ww);
        }
        //如果竖屏。同上。
        else if (w < h && h > hh) {
            // For example, a 3000 by 4000 image has h greater than w, so be = (int) (4000 / 1024)
            // = 3.
            be = (int) (newOpts.outHeight / hh);
        }
        //如果不用缩放为1
        if (be <= 0) {
            be = 1;
        }
        //完成缩放
        newOpts.inSampleSize = be;
        //重新将isBm中的数据读取为bitmap
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // The first stream was used up by the bounds pass, hence the fresh one above. The result
        // is a new bitmap decoded from the JPEG bytes, not the input bitmap.
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        //返回经过缩放的bitmap
        return bitmap;
    }




}
