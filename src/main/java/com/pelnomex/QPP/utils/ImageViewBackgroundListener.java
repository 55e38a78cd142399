/*
 * Sets an ImageView's background from the result of a Glide drawable load: transparent on failure
 * and a themed color on success. Unlike the visibility variant, it never changes whether the view
 * is shown. Both callbacks return false, so Glide still hands the result or error to the target.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnomex.QPP.R;

import uiutils.ColorUtils;

public final class ImageViewBackgroundListener implements RequestListener<Drawable> {

    public final ImageView imageView;

    public ImageViewBackgroundListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Transparent means no themed color is left behind a failed image.
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The imageBackground theme attribute is resolved through the view's context.
        imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                R.attr.imageBackground));
        return false;
    }
}
