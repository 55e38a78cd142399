/*
 * Implements a Glide drawable request listener that reacts to neither outcome of a load and leaves
 * all handling to the request's target.
 */
package com.pelnomex.QPP.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class EmptyRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e, Object model,
            Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to pass the failure to the target, so any error
        // drawable is still shown.
        return false;
    }

    @Override
    public boolean onResourceReady(
            Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False lets the target receive and display the loaded drawable as usual.
        return false;
    }
}
