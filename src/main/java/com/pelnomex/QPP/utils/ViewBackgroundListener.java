/*
 * Glide listener that only restyles its image view: a successful load paints the bg_color_arc
 * theme colour behind the image, and a failure clears the background and disables clicks.
 * Visibility is left untouched, and clickability is not restored on success. Both callbacks return
 * false, so Glide's normal target handling proceeds.
 */
package com.pelnomex.QPP.utils;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnomex.QPP.R;

import uiutils.ColorUtils;

public final class ViewBackgroundListener implements RequestListener {

    public final ImageView view;

    public ViewBackgroundListener(ImageView imageView) {
        view = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setClickable(false);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        view.setBackgroundColor(ColorUtils.resolveAttrColor(view.getContext(), R.attr.bg_color_arc));
        return false;
    }
}
