/*
 * Animates a view's height from an integer ValueAnimator. Each frame writes the animated value
 * into the layout params and requests a new layout.
 */
package com.pelnomex.QPP.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values, such as ofInt. A float animator would
        // throw ClassCastException here.
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = value;
        view.requestLayout();
    }
}
