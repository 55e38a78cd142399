/*
 * When a dot animation ends, this resets the IndicatorView's start x to half a dot. It marks the
 * last dot small and the one before it medium, inserts a new active dot at the stored position and
 * requests a redraw.
 */
package com.raltarex.widget;

import android.animation.Animator;

/**
 * Shrinks the last two dots and inserts a new active dot once the animation ends.
 */
public final class TrailingDotsAnimationListener extends IndicatorView.DotAnimationListener {

    public final IndicatorView indicator;
    public final int position;

    public TrailingDotsAnimationListener(IndicatorView indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        IndicatorView ind = indicator;
        ind.setStartPosX((ind.dotSize / 2));
        ind.dots.get(ind.dots.size() - 1).state = IndicatorView.Dot.State.SMALL;
        ind.dots.get(ind.dots.size() - 2).state = IndicatorView.Dot.State.MEDIUM;

        IndicatorView.Dot newDot = new IndicatorView.Dot();
        newDot.state = IndicatorView.Dot.State.ACTIVE;
        // Needs at least two dots beforehand. Position is used as given, so the new dot can land
        // before the two resized dots or after them.
        ind.dots.add(position, newDot);

        ind.invalidate();
    }
}
