/*
 * Shows an ImageView only while a scrolling sibling is more than 200 px from its top, and makes it
 * INVISIBLE otherwise, so it keeps its space. The check runs when dependencies are resolved and
 * again on each accepted nested scroll.
 */
package com.pelnomex.QPP.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FabHiddenBehavior extends CoordinatorLayout.Behavior<ImageView> {

    public FabHiddenBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull ImageView child, @NonNull View dependency) {
        if (dependency instanceof ScrollingView) {
            // Every ScrollingView dependency must be a RecyclerView, since it is cast without a
            // further check.
            child.setVisibility(((RecyclerView) dependency).computeVerticalScrollOffset() > 200 ? View.VISIBLE : View.INVISIBLE);
            child.getVisibility();
            // True makes that scrolling sibling a layout dependency of the child.
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // axes must equal the vertical flag exactly; a combined horizontal and vertical mask is
        // refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // A target that is not a ScrollingView short-circuits before the cast and hides the child.
        child.setVisibility(target instanceof ScrollingView && ((RecyclerView) target).computeVerticalScrollOffset() > 200 ? View.VISIBLE : View.INVISIBLE);
        child.getVisibility();
    }
}
