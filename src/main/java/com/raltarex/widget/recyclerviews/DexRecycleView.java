/*
 * Routes touch gestures inside a scrolling list that holds other scrollable views, and can size
 * itself to its first rows. On each move, dispatchTouchEvent picks the dominant axis from the down
 * point. It then asks the children under the finger, topmost first, through
 * findHorizontalTouchFlag or findVerticalTouchFlag, which recurse into view groups and return a
 * TouchFlag. That flag decides whether ancestors may intercept the gesture. startX and startY
 * carry the down point into later move events. smoothScrollToPosition may jump near the target
 * before animating, and onMeasure sums child heights when maxItems is positive.
 */
package com.raltarex.widget.recyclerviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.NestWebView;
import com.raltarex.widget.swipe.SwipeRevealLayout;

public class DexRecycleView extends RecyclerView {

    /**
     * Down-event position in this view's own coordinates; move events compare against it to pick
     * the axis and to rebuild the raw start point.
     */
    public int startX, startY;
    /**
     * Row cap read by onMeasure; zero or less leaves measuring to RecyclerView.
     */
    public int maxItems = 0;

    /**
     * PARENT lets ancestors intercept and CHILD blocks them so the touched view keeps the gesture.
     * SELF is a match that dispatchTouchEvent answers by leaving the intercept setting unchanged.
     */
    public enum TouchFlag {
        PARENT, SELF, CHILD
    }

    public DexRecycleView(Context context) {
        this(context, null);
    }

    public DexRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DexRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tests the point against the view's visible area in global coordinates, so callers pass raw
     * event coordinates.
     */
    public static boolean containsPoint(final View v, int dx, int dy) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        return outRect.contains(dx, dy);
    }

    /**
     * down_x is the gesture's raw start X, and x, y are the current raw point. Special view types
     * answer directly. Other groups defer to the topmost child under the point that answers CHILD
     * or SELF. Otherwise the view's own ability to scroll in the drag direction decides.
     */
    public static TouchFlag findHorizontalTouchFlag(
            final int down_x,
            final int x,
            final int y,
            final View view) {
        // A NestedScrollView gives CHILD if any child has nested scrolling enabled; otherwise it
        // gives SELF without checking direction.
        if (view instanceof NestedScrollView) {
            for (int i = 0; i < ((NestedScrollView) view).getChildCount(); i++) {
                if (((NestedScrollView) view).getChildAt(i).isNestedScrollingEnabled()) {
                    return TouchFlag.CHILD;
                }
            }
            return TouchFlag.SELF;
        }
        if (view instanceof SwipeRevealLayout) {
            return TouchFlag.CHILD;
        }
        if (view instanceof NestWebView) {
            return TouchFlag.CHILD;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                // A child that answers PARENT does not stop the search; the next child down is
                // asked.
                for (int i = childCount - 1; i >= 0; --i) {
                    final View cur_view = viewGroup.getChildAt(i);
                    if (containsPoint(cur_view, x, y)) {
                        final TouchFlag touch_result = findHorizontalTouchFlag(down_x, x, y, cur_view);
                        if (touch_result == TouchFlag.CHILD || touch_result == TouchFlag.SELF) {
                            return touch_result;
                        }
                    }
                }
            }
        }
        // A leftward drag (start X greater than current) needs content to the right, so it checks
        // direction 1. For example, start 200 and now 160 gives CHILD if the view can still scroll
        // right, else PARENT. Equal values check direction -1.
        return (down_x > x) ? view.canScrollHorizontally(1) ? TouchFlag.CHILD : TouchFlag.PARENT : view.canScrollHorizontally(-1) ? TouchFlag.CHILD : TouchFlag.PARENT;
    }

    public static TouchFlag findVerticalTouchFlag(final int down_y, final int x, final int y, final View view) {
        if (view instanceof NestedScrollView) {
            for (int i = 0; i < ((NestedScrollView) view).getChildCount(); i++) {
                if (((NestedScrollView) view).getChildAt(i).isNestedScrollingEnabled()) {
                    return TouchFlag.CHILD;
                }
            }
            return TouchFlag.SELF;
        }
        // Unlike the horizontal case, the answer follows overScrolled.
        if (view instanceof NestWebView) {
            return ((NestWebView) view).overScrolled ? TouchFlag.SELF : TouchFlag.CHILD;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                for (int i = childCount - 1; i >= 0; --i) {
                    final View cur_view = viewGroup.getChildAt(i);
                    if (containsPoint(cur_view, x, y)) {
                        final TouchFlag touch_result;
                        touch_result = findVerticalTouchFlag(down_y, x, y, cur_view);
                        if (touch_result == TouchFlag.CHILD || touch_result == TouchFlag.SELF) {
                            return touch_result;
                        }
                    }
                }
            }
        }
        // With start 500 and now 420, the drag is upward, so canScrollVertically(1) decides.
        return (down_y > y) ? view.canScrollVertically(1) ? TouchFlag.CHILD : TouchFlag.PARENT : view.canScrollVertically(-1) ? TouchFlag.CHILD : TouchFlag.PARENT;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = (int) ev.getX();
                startY = (int) ev.getY();

                // Blocking interception on down keeps early moves with this view until a move
                // decides otherwise.
                this.requestDisallowInterceptTouchEvent(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //按滑动方向判断由子View还是父View处理事件
                int dx = (int) ev.getX();
                int dy = (int) ev.getY();

                // The axis with more travel since down wins; a tie takes the vertical branch.
                if (Math.abs(dx - startX) > Math.abs(dy - startY)) {
                    int down_x = (int) ev.getRawX();
                    int down_y = (int) ev.getRawY();
                    TouchFlag touch_result = TouchFlag.PARENT;
                    // Only shown children under the finger are asked; the first non-PARENT answer
                    // ends the loop, and with no match the result stays PARENT.
                    for (int i = getChildCount() - 1; i >= 0; --i) {
                        final View cur_view = getChildAt(i);
                        if (cur_view.isShown()
                                && containsPoint(cur_view, down_x, down_y)) {
                            // startX + down_x - dx shifts the local start by the current
                            // raw-to-local offset. For example, startX 100, local 60 and raw 160
                            // give a raw start of 200.
                            touch_result = findHorizontalTouchFlag(startX + down_x - dx, down_x, down_y, cur_view);
                            if (touch_result != TouchFlag.PARENT) {
                                break;
                            }
                        }
                    }
                    // SELF matches no case, so the setting from earlier events stays in force.
                    switch (touch_result) {
                        case PARENT: {
                            this.requestDisallowInterceptTouchEvent(false);
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        }
                        case CHILD: {
                            this.requestDisallowInterceptTouchEvent(true);
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }
                    }
                } else {
                    int down_x = (int) ev.getRawX();
                    int down_y = (int) ev.getRawY();
                    TouchFlag touch_result = TouchFlag.PARENT;
                    for (int i = getChildCount() - 1; i >= 0; --i) {
                        final View cur_view = getChildAt(i);
                        if (cur_view.isShown()
                                && containsPoint(cur_view, down_x, down_y)) {
                            touch_result = findVerticalTouchFlag(startY + down_y - dy, down_x, down_y, cur_view);
                            if (touch_result != TouchFlag.PARENT) {
                                break;
                            }
                        }
                    }
                    switch (touch_result) {
                        case PARENT: {
                            this.requestDisallowInterceptTouchEvent(false);
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        }
                        case CHILD: {
                            this.requestDisallowInterceptTouchEvent(true);
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        }
                    }
                }
                break;

            }
            case MotionEvent.ACTION_CANCEL:
            // Allowing interception again here means each new gesture starts from the default.
            case MotionEvent.ACTION_UP: {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                this.requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void smoothScrollToPosition(final int position) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // smooth means a jump to consumePosition happens first, so the animation only covers
            // the stretch from there to the target.
            final int threshold = 30;

            final boolean smooth;
            final int consumePosition;
            // Example: target 10 with first visible 120 uses consumePosition 30. Target 580 of 600
            // items with last visible 100 uses 570.
            final boolean isTargetBefore = (position < threshold);
            int itemCount = layoutManager.getItemCount();
            if (isTargetBefore) {
                final int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                smooth = (firstVisibleItemPosition > threshold);
                consumePosition = threshold;
            } else if (itemCount >= threshold && position >= itemCount - threshold) {
                final int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                smooth = lastVisibleItemPosition < itemCount - threshold;
                consumePosition = itemCount - threshold;
            } else {
                // When the target is not within 30 items of either end, there is never a
                // jump.
                smooth = false;
                consumePosition = -1;
            }
            if (smooth) {
                // jump close to the target first, the rest is scrolled on the next animation frame
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(consumePosition, 0);
            }
        }

        // Runs for any layout manager on the next animation frame, starting a non-touch vertical
        // nested scroll before the animated scroll.
        postOnAnimation(() -> {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
            DexRecycleView.super.smoothScrollToPosition(position);
        });

    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {

        final int count = getChildCount();

        // With no cap or no attached children, RecyclerView measures normally, as on the first
        // pass before any rows exist.
        if (maxItems <= 0 || count <= 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        int height = 0, width = 0;

        // Only attached children count. For example, maxItems 3 with five attached 40 px rows
        // gives height 120 and a width equal to the width spec size.
        final int itemCount = Math.min(maxItems, count);

        for (int i = 0; i < itemCount; i++) {
            final View child = getChildAt(i);
            if (child != null) {
                measureChild(child, widthSpec, heightSpec);
                width = Math.max(width, MeasureSpec.getSize(widthSpec));
                height += child.getMeasuredHeight();
            }
            setMeasuredDimension(width, height);
        }

    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }
}
