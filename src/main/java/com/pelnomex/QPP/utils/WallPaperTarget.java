/*
 * Glide target that drives a WallPaperView. A loaded drawable is shown with the mask on and taps
 * enabled. A failed or cleared load shows the gray shape drawable with the mask off and taps
 * disabled.
 */
package com.pelnomex.QPP.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.widget.WallPaperView;

public final class WallPaperTarget extends CustomTarget<Drawable> {
    public final WallPaperView wallPaper;

    public WallPaperTarget(WallPaperView wallPaper) {
        this.wallPaper = wallPaper;
    }

    /**
     * Glide calls this when the request is cleared and its resource may be released. Swapping in
     * the gray shape means the view never keeps drawing a released drawable.
     */
    @Override
    public final void onLoadCleared(Drawable resource) {
        wallPaper.setClickable(false);
        wallPaper.setMask(false);
        wallPaper.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(wallPaper.getContext(), R.drawable.shape_color_gray_8));
    }

    /**
     * The errorDrawable argument is ignored, and the gray shape is shown instead.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        wallPaper.setClickable(false);
        wallPaper.setMask(false);
        wallPaper.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(wallPaper.getContext(), R.drawable.shape_color_gray_8));
    }

    @Override
    public final void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
        wallPaper.setClickable(true);
        wallPaper.setMask(true);
        wallPaper.setImageDrawable(resource);
    }
}
