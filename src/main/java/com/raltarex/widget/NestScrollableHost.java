/*
 * Frame layout that decides, drag by drag, whether its first child or the nearest enclosing
 * ViewPager2 scrolls when both move on the same axis. The pager is looked up after the first
 * pre-draw. Until then, or when there is no pager, touches go straight to FrameLayout. The down
 * point is recorded, later moves are weighed against touchSlop and the child's scroll range, and
 * the parent chain is told to hold off or resume intercepting. The returned value always comes
 * from FrameLayout.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * This layout hosts a single child view, and it calling {@link
 * ViewParent#requestDisallowInterceptTouchEvent(boolean)} whenever a move event is detected in the
 * same direction as the hosted view is scrollable.
 */
public class NestScrollableHost extends FrameLayout {
    public ViewPager2 viewPager;
    public int touchSlop = 0;
    public float downX = 0;
    public float downY = 0;

    public NestScrollableHost(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public NestScrollableHost(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NestScrollableHost(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Negates direction, so a positive drag delta (finger moving right or down) asks whether the
     * child can scroll toward its start. The int cast truncates, so a delta between -1 and 1 asks
     * with 0.
     */
    public final boolean canScrollInDirection(float direction, int orientation) {
        int offset = (int) -direction;
        View child = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(offset);
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(offset);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public final void initialize(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Find nearest viewpager2 ancestor view and save a reference
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // Stays null when no ViewPager2 encloses this view, which leaves
                // onInterceptTouchEvent entirely to FrameLayout.
                ViewParent parent = getParent();
                while (parent != null && !(parent instanceof ViewPager2)) {
                    parent = parent.getParent();
                }
                viewPager = (ViewPager2) parent;

                // Remove listener to avoid unnecessary calls
                getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this one drawing pass; the listener is already removed,
                // so this happens once.
                return false;
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (viewPager != null) {
            int orientation = viewPager.getOrientation();

            // Early return if child can't scroll in same direction as parent
            if (!canScrollInDirection(-1, orientation) && !canScrollInDirection(1, orientation)) {
                return super.onInterceptTouchEvent(e);
            }

            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Later moves measure their distance from this point; until one of them
                    // decides otherwise, the child keeps the gesture.
                    downX = e.getX();
                    downY = e.getY();
                    // Allow the child view to handle events
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Distance along the pager's axis is halved, so a drag counts as along it only
                    // when it is more than twice the cross distance. In a horizontal pager, dx 30
                    // and dy 20 scale to 15 against 20, which is treated as perpendicular.
                    float scaledDx = Math.abs(dx) * (horizontal ? .5f : 1f);
                    float scaledDy = Math.abs(dy) * (horizontal ? 1f : .5f);

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the larger scaled distance lies across the pager's axis; equal
                        // scaled values count as along it.
                        if (horizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // Passes the signed delta on the pager's axis. When the child cannot
                            // scroll that way, the pager may take the drag, for example to turn
                            // the page at the child's edge.
                            if (canScrollInDirection((horizontal ? dx : dy), orientation)) {
                                // Child can scroll, disallow all parents to intercept
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
