/*
 * Opens the gallery or the camera through PictureSelector with one shared Glide-backed image
 * engine. Before each launch, the caller's IimgThread is attached to a helper fragment from
 * Act4Result, and the picker is started from that fragment. Each open method builds its own
 * selector chain: a single-image gallery, a multi-image gallery with optional compression and
 * crop, a camera photo, or a camera video.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * 打开相册、相机，结果交给 IimgThread（请求码 188）
 */
public class PictureFileUtil {

    /**
     * Every open method here uses this one request code, so a result handler can tell picker
     * results apart from its other requests.
     */
    private static final int REQUEST_CODE = 188;
    /**
     * A single engine instance holds no state and is shared by every selector launch.
     */
    private static final ImageEngine ENGINE = new GlideEngine();

    /**
     * maxSelectNum(1) limits the gallery to one image; compress decides whether the picker
     * compresses it before returning it.
     */
    public static void openPic(FragmentActivity activity, IimgThread result, boolean compress) {
        PictureSelector.create(frag(activity, result)).openGallery(PictureMimeType.ofImage()).imageEngine(ENGINE)
                .maxSelectNum(1).compress(compress).forResult(REQUEST_CODE, 0, 0);
    }

    /**
     * Allows up to 9 images; selectList goes to selectionMedia so earlier picks show as already
     * selected, compressSize is passed as the minimum compress size, and cut turns on cropping at
     * aspectX:aspectY, for example 1 and 1 for a square crop.
     */
    public static void openPic(FragmentActivity activity, IimgThread result, boolean compress, int compressSize,
                               List<LocalMedia> selectList, int x, int y, boolean cut, int aspectX, int aspectY) {
        PictureSelector.create(frag(activity, result)).openGallery(PictureMimeType.ofImage()).imageEngine(ENGINE)
                .maxSelectNum(9).compress(compress).minimumCompressSize(compressSize).selectionMedia(selectList)
                .enableCrop(cut).withAspectRatio(aspectX, aspectY).forResult(REQUEST_CODE, 0, 0);
    }

    /**
     * Opens the camera in photo mode; the shot returns through the same request code and callback
     * as gallery picks.
     */
    public static void openPicturePicImage(FragmentActivity activity, IimgThread result) {
        PictureSelector.create(frag(activity, result)).openCamera(PictureMimeType.ofImage()).imageEngine(ENGINE).forResult(REQUEST_CODE, 0, 0);
    }

    /**
     * Opens the camera in video mode; the recording returns through the same request code and
     * callback.
     */
    public static void openPicturePicVideo(FragmentActivity activity, IimgThread result) {
        PictureSelector.create(frag(activity, result)).openCamera(PictureMimeType.ofVideo()).imageEngine(ENGINE).forResult(REQUEST_CODE, 0, 0);
    }

    /**
     * 选图页面用 Glide 显示图片
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The long-image overload loads into the plain imageView exactly like the other three
         * methods.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                              OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Each call overwrites cb on the fragment returned by getFrag, so cb always points at the
     * IimgThread passed most recently; the method reference adapts OnstartActivityInterface to
     * cb's type.
     */
    private static Act4Result.AssistFragment frag(FragmentActivity activity, IimgThread result) {
        Act4Result.AssistFragment frag = Act4Result.getFrag(activity);
        frag.cb = result::OnstartActivityInterface;
        return frag;
    }
}
