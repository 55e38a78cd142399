/*
 * When a dot animation ends, this resets the IndicatorView's start x to half a dot. It marks the
 * first dot small and the second medium, inserts a new active dot at the stored position and
 * requests a redraw.
 */
package com.raltarex.widget;

import android.animation.Animator;

/**
 * Shrinks the first two dots and inserts a new active dot once the animation ends.
 */
public final class LeadingDotsAnimationListener extends IndicatorView.DotAnimationListener {

    public final IndicatorView indicator;
    public final int position;

    public LeadingDotsAnimationListener(IndicatorView indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IndicatorView ind = indicator;
        ind.setStartPosX((ind.dotSize / 2));
        ind.dots.get(0).state = IndicatorView.Dot.State.SMALL;
        ind.dots.get(1).state = IndicatorView.Dot.State.MEDIUM;

        IndicatorView.Dot newDot = new IndicatorView.Dot();
        newDot.state = IndicatorView.Dot.State.ACTIVE;
        // The insert comes after the state changes and needs at least two dots; a position of 0 or
        // 1 puts the new dot ahead of the resized ones.
        ind.dots.add(position, newDot);

        ind.invalidate();
    }
}
