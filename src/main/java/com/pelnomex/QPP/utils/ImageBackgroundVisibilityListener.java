/*
 * Ties an ImageView's visibility and background to the result of a Glide drawable load. On failure
 * the view is hidden and its background cleared; on success the view is shown with a themed
 * background color. Both callbacks return false, so Glide still delivers the outcome to the
 * target.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnomex.QPP.R;

import uiutils.ColorUtils;

public final class ImageBackgroundVisibilityListener implements RequestListener<Drawable> {

    /**
     * View that both callbacks change; it is set once in the constructor.
     */
    public final ImageView imageView;

    public ImageBackgroundVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
        // GONE takes the view out of layout, so a failed image leaves no empty space.
        imageView.setVisibility(View.GONE);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        // The color is read from the imageBackground theme attribute through the view's own
        // context.
        imageView.setBackgroundColor(ColorUtils.getAttrColor(imageView.getContext(),
                R.attr.imageBackground));
        return false;
    }
}
