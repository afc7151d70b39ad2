/*
 * Offers a photo or video source through a bottom dialog, launches the chosen picker via
 * PictureFileUtil, and hands the picked media back through ImageCompression. Every public openImg
 * overload fills fixed defaults into the private img, which goes straight to selectImg; openVideo
 * goes to selectVideo. Each dialog choice registers an IimgThread callback whose result Intent is
 * parsed in setPath, which logs each item's paths and calls onSuccess only for a non-null,
 * non-empty list. imgUrl then picks the best available path for one item.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvobex.friend.sincerely.friend.dialog.BottomDialog;
import com.pelvobex.friend.sincerely.friend.net.LogUtil;

import java.util.List;

/**
 * 图片选择工具类
 */
public class ImgUtil {
    /**
     * Log tag for the per-item path dump in setPath.
     */
    private static String TAG = "PictureSelector";
    private static Application sContext;

    /**
     * 获取上下文
     */
    public static void init(Application context) {
        sContext = context;
    }

    /**
     * 打开写照
     *
     * @param maxSelectNum 最多选区
     */
    public static void openImg(FragmentActivity context, ImageCompression code, int x, int y, int maxSelectNum) {
        // Fixes compress off, 1024 for i, 1 and 1 for x and y, and cut on, and forwards this
        // method's x and y into the last two slots (y1, y2).
        img(context, code, maxSelectNum, false, 1024, null, 1, 1, true, x, y);
    }

    /**
     * 打开写照
     *
     * @param compress  是否压缩
     * @param maxSelect 最多选区
     */
    public static void openImg(FragmentActivity context, ImageCompression code, boolean compress, int i, int maxSelect) {
        // Forwards compress and i; cut is on and the last two slots get 9 and 16.
        img(context, code, maxSelect, compress, i, null, 1, 1, true, 9, 16);
    }

    /**
     * 打开写照
     *
     * @param cut       是否裁剪
     * @param maxSelect 最多选区
     */
    public static void openImg(FragmentActivity context, ImageCompression code, boolean cut, int maxSelect) {
        // Only the cut flag varies here; compress is off with 1024 for i.
        img(context, code, maxSelect, false, 1024, null, 1, 1, cut, 9, 16);
    }

    /**
     * 打开写照
     */
    public static void openImg(FragmentActivity context, ImageCompression code, int maxSelectNum, int x, int y, int i) {
        // Here x and y fill the x and y slots of img, cut is off, and the last parameter is not
        // passed on.
        img(context, code, maxSelectNum, false, 1024, null, x, y, false, 9, 16);
    }

    /**
     * 打开写照
     */
    public static void openImg(FragmentActivity context, ImageCompression compression, int i) {
        // The single int is the selection limit; everything else uses the same defaults as the
        // overloads above.
        img(context, compression, i, false, 1024, null, 1, 1, true, 9, 16);
    }

    /**
     * 打开写照
     */
    public static void openImg(FragmentActivity context, ImageCompression code, int maxSelectNum, boolean compress, int i, List<LocalMedia> selectList, int x, int y, boolean x1, int y1, int y2) {
        img(context, code, maxSelectNum, compress, i, selectList, x, y, x1, y1, y2);
    }

    /**
     * 打开视频
     */
    public static void openVideo(FragmentActivity context, ImageCompression code) {
        selectVideo(context, code);
    }

    private static void img(FragmentActivity context, ImageCompression code, int maxSelectNum, boolean compress, int i, List<LocalMedia> selectList, int x, int y, boolean x1, int y1, int y2) {
        selectImg(context, code, maxSelectNum, compress, i, selectList, x, y, x1, y1, y2);

    }

    /**
     * 选择视频
     */
    private static void selectVideo(FragmentActivity context, ImageCompression code) {
        // Offers two actions; the third listener does nothing when tapped.
        new BottomDialog.Builder(context)
                .setText1("拍摄").setText1Listener(new BottomDialog.Builder.OnTV1Listener() {
            @Override
            public void onTV1() {
                PictureFileUtil.openPicturePicImage(context,new IimgThread() {
                    @Override
                    public void OnstartActivityInterface(int requestCode, int resultCode, Intent PictureData) {
                        // Only a successful result with request code 188 reaches setPath; the
                        // third argument marks which option was used, 1 after openPicturePicImage
                        // and 2 after openPicturePicVideo, so onSuccess can tell photo from video.
                        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                            setPath(PictureData, code, 1);
                        }
                    }
                });
            }
        })
                .setText2("录制").setText2Listener(new BottomDialog.Builder.OnTV2Listener() {
            @Override
            public void onTV2() {
                PictureFileUtil.openPicturePicVideo(context,new IimgThread() {
                    @Override
                    public void OnstartActivityInterface(int requestCode, int resultCode, Intent PictureData) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                            setPath(PictureData, code, 2);
                        }
                    }
                });
            }
        }).setText3Listener(new BottomDialog.Builder.OnTV3Listener() {
            @Override
            public void onTV3() {

            }
        }).show();
    }

    /**
     * 选择图片
     */
    private static void selectImg(FragmentActivity context, ImageCompression code, int maxSelectNum, boolean compress, int i, List<LocalMedia> selectList, int x, int y, boolean x1, int y1, int y2) {
        new BottomDialog.Builder(context)
                .setText1("拍照").setText1Listener(new BottomDialog.Builder.OnTV1Listener() {
            @Override
            public void onTV1() {
                PictureFileUtil.openPicturePicImage(context,new IimgThread() {
                    @Override
                    public void OnstartActivityInterface(int requestCode, int resultCode, Intent PictureData) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
                            // Unlike selectVideo, the type handed to setPath here is maxSelectNum,
                            // so with a limit of 9 onSuccess receives 9 for either option.
                            setPath(PictureData, code, maxSelectNum);
                        }
                    }
                });
            }
        })
                .setText2("从相册选择").setText2Listener(new BottomDialog.Builder.OnTV2Listener() {
            @Override
            public void onTV2() {
                PictureFileUtil.openPic(context,new IimgThread() {
                    @Override
                    public void OnstartActivityInterface(int requestCode, int resultCode, Intent PictureData) {
                        // The album result is passed on without checking requestCode or
                        // resultCode; setPath still calls onSuccess only when the parsed list is
                        // non-empty.
                        setPath(PictureData, code, maxSelectNum);
                    }
                }, compress, i, selectList, x, y, x1, y1, y2);
            }
        }).setText3Listener(new BottomDialog.Builder.OnTV3Listener() {
            @Override
            public void onTV3() {

            }
        }).show();
    }

    /**
     * 图片集合回调
     */
    public static void setPath(Intent data, ImageCompression code, int type) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Logs the compressed, cut, original and Android Q paths of every item.
        for (LocalMedia media : selectList) {
            LogUtil.i(TAG, "压缩::" + media.getCompressPath());
            LogUtil.i(TAG, "原图::" + media.getPath());
            LogUtil.i(TAG, "裁剪::" + media.getCutPath());
            LogUtil.i(TAG, "是否开启原图::" + media.isOriginal());
            LogUtil.i(TAG, "原图路径::" + media.getOriginalPath());
            LogUtil.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
        }
        // An empty selection, or a null callback, ends here without any call.
        if (selectList != null && selectList.size() > 0) {
            if (code != null) {
                code.onSuccess(selectList, type);
            }
        }
    }

    /**
     * 图片地址
     */
    public static String imgUrl(int position, List<LocalMedia> selectList) {
        String url = "";

        // An out-of-range position or a null list leaves the empty string; position must not be
        // negative, since get(-1) throws.
        if (selectList != null && selectList.size() > position) {
            // Falls back from compressed path to cut path to original path; for example an empty
            // compressed path with a cut path of /a.jpg returns /a.jpg.
            url = selectList.get(position).getCompressPath();
            if (TextUtils.isEmpty(url)) {
                url = selectList.get(position).getCutPath();
            }
            if (TextUtils.isEmpty(url)) {
                url = selectList.get(position).getPath();
            }
        }
        return url;
    }
}
