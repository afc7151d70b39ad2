package com.pelvobex.friend.sincerely.friend.my_gilde;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that blurs the bitmap with RenderScript's intrinsic Gaussian blur.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * This one RenderScript context is created per instance and reused for every transform call.
     */
    private RenderScript rs;
    /**
     * ScriptIntrinsicBlur accepts only radii greater than 0 and up to 25; values outside that
     * range throw at setRadius.
     */
    private int radius;

    /**
     * @param radius  越大模糊效果越强
     */
    public BlurTransformation(Context context, int radius) {
        super();
        // The context is kept for the lifetime of this transformation.
        rs = RenderScript.create(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Copies to a mutable ARGB_8888 bitmap, because the U8_4 element needs four 8-bit channels
        // and the result is written back in place. The pool and the requested out size are
        // ignored, so the output keeps the source dimensions.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // The output must have the same type as the input, because the blur writes one pixel for
        // every input pixel.
        Allocation output = Allocation.createTyped(rs, input.getType());
        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // Set the blur radius
        script.setRadius(radius);
        // Start the ScriptIntrinsicBlur
        script.forEach(output);
        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);

        return blurredBitmap;
    }

    /**
     * The key includes the radius, so blurs with different radii get distinct disk-cache keys.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("blur transformation" + radius).getBytes());
    }
}
