/*
 * CoordinatorLayout that handles nested scrolls from its descendants and also passes them on to
 * its own ancestors as a nested-scrolling child. The child-side View methods forward to an x_2
 * helper built with this view. The parent-side callbacks combine the CoordinatorLayout handling
 * with a re-dispatch through those child-side methods or the helper. Every constructor enables
 * nested scrolling through setNestedScrollingEnabled, which also goes to the helper.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.w_2;
import androidx.core.view.x_2;

public class NestedCoordinatorLayout extends CoordinatorLayout implements w_2 {

    public final x_2 nestedScrollingChildHelper = new x_2(this);

    public NestedCoordinatorLayout(Context context) {
        super(context);
        //对外提供嵌套滑动的API能力，最后体现在NestedScrollingChildHelper#isNestedScrollingEnabled字段上
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //对外提供嵌套滑动的API能力，最后体现在NestedScrollingChildHelper#isNestedScrollingEnabled字段上
        setNestedScrollingEnabled(true);
    }

    public NestedCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingChildHelper.a(velocityX, velocityY, consumed);
    }
    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingChildHelper.b(velocityX, velocityY);
    }
    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.c(dx, consumed, dy, 0, offsetInWindow);
    }
    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingChildHelper.d(dxConsumed, offsetInWindow, dyConsumed, dxUnconsumed, dyUnconsumed, null, 0);
    }
    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedScrollingChildHelper.f(0);
    }
    @Override
    public final void i(int type, View target) {
        super.i(type, target);
        nestedScrollingChildHelper.i(type);
    }
    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedScrollingChildHelper.d;
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // o is evaluated before the ||, so it runs even when startNestedScroll already returns
        // true. Because o itself calls the helper's h, h runs twice here, both times with type 0.
        boolean orig = o(child, target, nestedScrollAxes, 0);
        return startNestedScroll(nestedScrollAxes) || orig;
    }


    @Override
    public final void stopNestedScroll() {
        nestedScrollingChildHelper.i(0);
    }
    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedScrollingChildHelper.h(axes, 0);
    }
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingChildHelper.g(enabled);
    }
    /** ViewGroup实现类接收到子View的嵌套滑动请求走如下流程 */
    @Override
    public final boolean o(View child, View target, int axes, int type) {
        // Storing the superclass result first makes it run even when the helper's h returns true.
        boolean orig = super.o(child, target, axes, type);
        return nestedScrollingChildHelper.h(axes, type) || orig;
    }

    //向上传递
    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The upward dispatch runs first. The CoordinatorLayout handling through super.k runs only
        // if consumed[1] is still 0 afterwards, so a nonzero vertical entry skips it, including
        // one the caller passed in.
        this.dispatchNestedPreScroll(dx, dy, consumed, null);
        if (consumed[1] == 0) {
            super.k(target, dx, dy, consumed, 0);
        }
    }
    @Override
    public final void k(View target, int dx, int dy, int[] consumed, int type) {
        // Follows the same rule as onNestedPreScroll, but carries the caller's type instead of 0
        // and passes no window offset array.
        nestedScrollingChildHelper.c(dx, consumed, dy, type, null);
        if (consumed[1] == 0) {
            super.k(target, dx, dy, consumed, type);
        }
    }
    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // The CoordinatorLayout result is dropped; only the upward dispatch decides the return
        // value.
        super.onNestedFling(target, velocityX, velocityY, consumed);
        boolean overFlung = this.dispatchNestedFling(velocityX, velocityY, consumed);
        return overFlung;
    }
    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        boolean orig = super.onNestedPreFling(target, velocityX, velocityY);
        return nestedScrollingChildHelper.b(velocityX, velocityY) || orig;
    }
    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // CoordinatorLayout sees the scroll with type 0, and then the same consumed and unconsumed
        // amounts go upward unchanged.
        super.n(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0);
        this.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }
    @Override
    public final void onStopNestedScroll(View target) {
        // Runs the overridden i, which calls super.i and the helper's i(0); stopNestedScroll then
        // calls the helper's i(0) once more.
        i(0, target);
        this.stopNestedScroll();
    }
    @Override
    public final void n(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.n(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Unlike dispatchNestedScroll, both array arguments here are null and the caller's type is
        // kept.
        nestedScrollingChildHelper.d(dxConsumed, null, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }
}
