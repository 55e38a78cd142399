/*
 * The last child is the main view that slides, and the first is laid out right-aligned behind it,
 * its width being how far the row opens. A ViewDragHelper captures the main view, clamps it
 * between minus that width and 0, and on release settles it to the end it is nearer; computeScroll
 * drives the settling frames. The state moves through CLOSE, DRAGGING, OPENING or CLOSING, and
 * OPEN, and each change goes to the listener. isOpen holds the target end, so layout puts the main
 * view back there; open and close reach the same ends from code, animated or at once.
 */
package com.raltarex.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * List row that slides its main view (the last child) to the left to reveal the view behind it
 * (the first child). Released past half of the hidden view's width it opens, else it closes.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Told each time the row's state changes. */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    public int layoutCount;
    public boolean aborted;
    public boolean lockDrag;
    public boolean isOpen;
    /**
     * A new row starts closed; setState notifies only on a real change.
     */
    public int state = STATE_CLOSE;
    public DragStateChangeListener dragStateChangeListener;
    public final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                aborted = false;
                // Only the main view can be dragged, and not while lockDrag is set.
                return !lockDrag && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left between -revealWidth and 0; with revealWidth 200, a left of -260
                // gives -200 and a left of 30 gives 0.
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // The helper uses this range when deciding whether a horizontal move is a drag;
                // with fewer than two children it is 0.
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Velocity is ignored: the row opens only when dragged past half the hidden width.
                // With revealWidth 200, left -101 opens and left -100 closes.
                boolean open = -releasedChild.getLeft() > revealWidth() / 2;
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop());
                // OPENING or CLOSING is reported now; OPEN or CLOSE follows when the helper goes
                // idle, read from the isOpen set here.
                setState(open ? STATE_OPENING : STATE_CLOSING);
                isOpen = open;
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (dragState == ViewDragHelper.STATE_DRAGGING) {
                    setState(STATE_DRAGGING);
                } else if (dragState == ViewDragHelper.STATE_IDLE && !aborted) {
                    // The final state comes from isOpen, so both released drags and code-started
                    // slides end in OPEN or CLOSE once motion stops.
                    setState(isOpen ? STATE_OPEN : STATE_CLOSE);
                }
            }
        });
    }

    public final View mainView() {
        // With no children this is getChildAt(-1), which gives null; moveTo returns early on that.
        return getChildAt(getChildCount() - 1);
    }

    public final int revealWidth() {
        // With a single child that child is the main view and nothing lies behind it.
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public final void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    public void open(boolean animate) {
        moveTo(true, animate);
    }

    public void close(boolean animate) {
        moveTo(false, animate);
    }

    private void moveTo(boolean open, boolean animate) {
        // isOpen is set before the null check, so a later layout still places the main view at the
        // requested end.
        isOpen = open;
        View main = mainView();
        int left = open ? -revealWidth() : 0;
        if (main == null) {
            return;
        }
        if (animate) {
            setState(open ? STATE_OPENING : STATE_CLOSING);
            // The slide is continued frame by frame in computeScroll, and the idle callback then
            // reports OPEN or CLOSE.
            dragHelper.smoothSlideViewTo(main, left, main.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Aborting stops any running settle before the jump; the offset is the distance to the
            // target, so moving from 0 to open with width 200 offsets by -200.
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
            setState(open ? STATE_OPEN : STATE_CLOSE);
        }
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the view is still moving, so each frame asks for the
        // next one until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture's events coming to this row.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean main = i == getChildCount() - 1;
            // Views behind get an UNSPECIFIED width so they measure to their natural width, which
            // becomes revealWidth; the main view gets the parent's width spec.
            measureChild(child, main ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width comes straight from the spec's size; height is the tallest child, limited by the
        // height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutCount++;
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == getChildCount() - 1) {
                // Placement follows isOpen, so a relayout keeps an open row open.
                int left = isOpen ? -revealWidth() : 0;
                child.layout(left, 0, left + width, child.getMeasuredHeight());
            } else {
                // Right-aligning the views behind means sliding the main view left by the first
                // child's width uncovers that child exactly.
                child.layout(width - child.getMeasuredWidth(), 0, width, child.getMeasuredHeight());
            }
        }
    }
}
