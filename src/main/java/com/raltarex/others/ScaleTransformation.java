/*
 * A Glide bitmap transformation that resizes each image by the factor in scale, relative to the
 * image's own size, and fits it centred into that box. It ignores the target size Glide asks for.
 * The disk cache key, equals and hashCode all depend on scale alone, so Glide treats results as
 * interchangeable only for equal factors.
 */
package com.raltarex.others;

import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ScaleTransformation extends BitmapTransformation {
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.ScaleFitCenter".getBytes(Key.CHARSET);
    private static final Paint  PAINT   = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public         float        scale;
    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Sizes truncate toward zero: a 401x300 bitmap at scale 0.5 gets a 200x150 box.
        int w =  (int)(toTransform.getWidth() * scale);
        int h =  (int)(toTransform.getHeight() * scale);
        return TransformationUtils.fitCenter(pool, toTransform, w, h);
    }
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Four big-endian bytes of the float follow the fixed id, so 0.5 and 0.25 give different
        // disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(scale).array());
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ScaleTransformation && Float.compare(((ScaleTransformation) o).scale, scale) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.floatToIntBits agrees with the Float.compare test in equals, so equal objects hash
        // alike.
        return -1446616667 + 31 * Float.floatToIntBits(scale);
    }
}
