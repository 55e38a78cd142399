/*
 * Fades the view with id targetViewId inside the scrolling child as the app bar dependency
 * collapses. The superclass's normal positioning below the bar still runs on every change.
 */
package com.pelnomex.QPP.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CustomScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    public int targetViewId;//要監聽的id

    public CustomScrollingViewBehavior() {
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        View view;
        if ((view = child.findViewById(targetViewId)) != null) {
            // Example with bar height 200: bottom 50 gives 200/150 = 1.33, so alpha 0.33; bottom
            // 40 gives 1.25, so 0.25 drops to 0; bottom 0 gives 1, so 0; bottom 200 divides by
            // zero to Infinity, clamped to 1.
            float offset = (float) dependency.getHeight() / ((float) dependency.getHeight() - (float) dependency.getBottom());//偏移百分比
            float multiplier = Math.abs(1.f - offset);
            if (multiplier < 0.3) { multiplier = 0; }//偏移超過0.3才執行動畫
            if (multiplier > 1) { multiplier = 1; }
            view.setAlpha(multiplier);
        }
        super.onDependentViewChanged(parent, child, dependency);
        // Returns false whatever super returned.
        return false;
    }

    public CustomScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
