/*
 * Glide request listener that ties an image view's visibility and backdrop to the load outcome. A
 * failed load hides the view and clears its background; a finished load shows it over the theme
 * colour resolved from bg_color_arc. Both callbacks return false, so Glide still applies the error
 * drawable or the loaded resource to its target.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnomex.QPP.R;

import uiutils.ColorUtils;

public final class ImageVisibilityListener implements RequestListener {

    public final ImageView imageView;

    public ImageVisibilityListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundColor(ColorUtils.resolveAttrColor(imageView.getContext(), R.attr.bg_color_arc));
        return false;
    }
}
