/*
 * Decides whether an AppBarLayout may be dragged or nested-scrolled, judged by the scrolling
 * content beside it. layoutDependsOn records each sibling the coordinator asks about, and it
 * declares no dependency. Touch interception and the start of a nested scroll both defer to
 * shouldScrollAppBar. That method lets the bar move when the target is absent or at its top. If a
 * ScrollingView is found inside the target, it instead checks whether the bar height plus that
 * content's scroll range overflows the parent, or whether the bar is already partly collapsed.
 */
package com.pelnomex.QPP.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public class CustomAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * Holds the last sibling seen by layoutDependsOn; the weak reference does not keep a detached
     * view alive.
     */
    public WeakReference<View> scrollTarget;//滑動的subView

    public CustomAppBarBehavior() {
    }

    @Override//達到設定效果之一
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child
            , @NonNull View dependency) {
        // Each call overwrites the previous target, so with several siblings the one asked about
        // last wins; returning false means no dependent-view callbacks follow.
        scrollTarget = new WeakReference<>(dependency);
        return false;
    }

    @Override//達到設定效果之一
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {//已到底為true會滑動
        View target = scrollTarget != null ? scrollTarget.get() : null;
        // When the bar should not scroll, this returns false without calling super. A missing or
        // already collected target counts as null.
        return shouldScrollAppBar(parent, child, target) && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target
            , int nestedScrollAxes, int type) {
        // Uses the nested-scroll target, not the stored sibling.
        return shouldScrollAppBar(coordinatorLayout, child, target);
    }

    /**
     * Casts child to AppBarLayout, so any other view type throws ClassCastException; it checks
     * directTargetChild rather than target.
     */
    public boolean p(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild
            , View target, int nestedScrollAxes, int type) {
        AppBarLayout abl = (AppBarLayout) child;
        return shouldScrollAppBar(coordinatorLayout, abl, directTargetChild);
    }

    public static boolean shouldScrollAppBar(CoordinatorLayout parent, AppBarLayout abl, View target) {
        // Fallback when no ScrollingView is found: move only if there is no target or it cannot
        // scroll further up, meaning it is at its top.
        boolean shouldScrollAppBar = target == null || !target.canScrollVertically(-1);
        int headerHeight = abl.getHeight();
        if (target != null) {
            ScrollingView scrolling = findScrollingChild(target);
            if (scrolling != null) {
                // Example: bar 200, content range 900, parent 1000 gives 1100 > 1000, so true;
                // with range 700 the sum 900 fits, so true only if the bar's top is already above
                // 0.
                return headerHeight + scrolling.computeVerticalScrollRange() > parent.getHeight()
                        || abl.getTop() < 0;
            }
        }
        return shouldScrollAppBar;
    }

    public static ScrollingView findScrollingChild(View view) {//找到可滾動的子child
        if (view instanceof ScrollingView) {
            return (ScrollingView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // Only child ViewGroups are followed, and the result of the first one is returned
                // even when it is null, so later children are never checked.
                if (child instanceof ViewGroup) return findScrollingChild(child);
            }
        }
        return null;
    }

    public CustomAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
