/*
 * Wraps Glide loads into ImageViews with a few preset request options: disk caching fully on or
 * off, rounded corners, placeholder and error images, and an optional success callback. Each
 * loader runs its model through initUrl, which returns it unchanged, except the Integer overload
 * of load, which passes the resource id directly.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelvobex.friend.sincerely.friend.base.MyApplication;
import com.pelvobex.friend.sincerely.friend.my_gilde.GlideApp;

public class MyGlide {
    //默认取决缓存
    public static void PictureGlide(Object obj, ImageView view){
        // Requests go through the application-wide Glide manager, so they aren't tied to the
        // lifecycle of the view's activity or fragment; DiskCacheStrategy.ALL caches both the
        // source data and the decoded result.
        RequestOptions options = new RequestOptions()
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //getInstance 是自己的一个Application
        GlideApp.with(MyApplication.getInstance()).load(initUrl(obj)).apply(options).into(view);
    }


    /**
     * Notified only when a load succeeds.
     */
    public interface Callback{
        void result();
    }

    //默认取决缓存
    public static void PictureGlide(Object obj, ImageView view, Callback result ){
        RequestOptions options = new RequestOptions()
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //getInstance 是自己的一个Application
        GlideApp.with(MyApplication.getInstance()).load(initUrl(obj)).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(result!=null){
                    result.result();
                }
                // Returning false lets Glide still place the image into the view after the
                // callback runs.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Failures don't notify the callback; false leaves Glide's normal failure handling
                // in place.
                return false;
            }
        }).into(view);
    }




    /**
     * 加载直播图片
     */
    public static void LiveGlidebg(Context context, Object obj, ImageView view){
        GlideApp.with(context).load(initUrl(obj)).into(view);
    }

    /**
     * Applies no transformation; the load is the same as LiveGlidebg.
     */
    public static void GaussianBlur(Context context, Object obj, ImageView view){
        GlideApp.with(context).load(initUrl(obj)).into(view);
    }

    /**
     * 加载圆角图片
     *
     */
    public static void load(Context context, Object resId, ImageView imageView, float rado) {
        // The float radius is truncated to whole pixels, e.g. 8.7 becomes 8, and the target size
        // is the view's measured size at the time of the call.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners((int) (rado))).skipMemoryCache(false).override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());

        GlideApp.with(context).load(initUrl(resId)).apply(options).into(imageView);
    }

    /**
     * head is shown while loading and hairpin if the load fails; nothing is written to disk cache.
     */
    public static void  HeadGlide(Context context, Object resId, ImageView imageView, int head, int hairpin){
        // 请求选项 options
        RequestOptions options = new RequestOptions()
                .placeholder(head)
                .error(hairpin)
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        GlideApp.with(context).load(initUrl(resId)).apply(options).into(imageView);
    }

    /**
     * 加载图片资源
     *
     */
    public static void load(Context context, Integer resId, ImageView imageView) {
        // 请求选项 options
        RequestOptions options = new RequestOptions()
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Loads the resource id directly with disk caching off.
        GlideApp.with(context).load(resId).apply(options).into(imageView);
    }


    private static Object initUrl(Object url) {
        return url;
    }

    /**
     * 根据枚举值返回对应的DiskCacheStrategy枚举值。
     */
    private DiskCacheStrategy toGlideStrategy(DiskCacheStrategyEnum diskCacheStrategyEnum) {
        switch (diskCacheStrategyEnum) {
            case NONE:
                return DiskCacheStrategy.NONE;
            case DATA:
                return DiskCacheStrategy.DATA;
            case RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case ALL:
                return DiskCacheStrategy.ALL;
            case AUTOMATIC:
                return DiskCacheStrategy.AUTOMATIC;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

}
