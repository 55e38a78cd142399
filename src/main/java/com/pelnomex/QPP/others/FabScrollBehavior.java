/*
 * Slides a FloatingActionButton down out of place when content scrolls down, and back to its
 * resting spot when content scrolls up. The hidden flag records which move was last requested, so
 * further scroll events in the same direction start no new animation. Only vertical nested scrolls
 * are accepted.
 */
package com.pelnomex.QPP.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollBehavior extends FloatingActionButton.Behavior {
    /**
     * Starts false, so the first downward scroll hides the button; it flips only on a change of
     * direction.
     */
    public boolean hidden = false;

    public FabScrollBehavior(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Positive dyConsumed with hidden clear sets the flag and passes twice the button height.
        // Negative dyConsumed does the reverse and passes 0.
        if (dyConsumed > 0 && !hidden) {
            hidden = true;
            ViewPropertyAnimatorCompat a = ViewCompat.animate(child);
            // Example: a button 56 px tall is moved 112 px down from its resting spot.
            a.translationY(child.getHeight() * 2);
            // Factor 3 makes the exit start slowly and speed up sharply; the return uses a
            // matching decelerating curve.
            AccelerateInterpolator in = new AccelerateInterpolator(3);
            View view = child;
            if (view != null) {
                // Sets the interpolator on the view's animator, the one driven by the compat
                // wrapper above, so it applies to the move just requested.
                view.animate().setInterpolator(in);
            }
        } else if (dyConsumed < 0 && hidden) {
            hidden = false;
            ViewPropertyAnimatorCompat a = ViewCompat.animate(child);
            a.translationY(0);
            DecelerateInterpolator in = new DecelerateInterpolator(3);
            View view = child;
            if (view != null) {
                view.animate().setInterpolator(in);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only an exactly vertical axes mask is accepted, so horizontal scrolls never reach
        // onNestedScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
