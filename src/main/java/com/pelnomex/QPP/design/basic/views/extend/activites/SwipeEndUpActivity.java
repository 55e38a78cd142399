/*
 * Adds drag-to-close on top of the normal touch dispatch, driven entirely by dispatchTouchEvent.
 * The fields downX, downY and isSwipe carry one gesture's state from DOWN through MOVE to UP. On
 * MOVE, canChildScroll gives priority to a scrollable child under the finger before any drag
 * starts. Once a drag has begun, children receive ACTION_CANCEL in place of the real event, so
 * they drop their own press or scroll.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.raltarex.widget.NestWebView;

import callbacks.SwipeResetListener;

import helper.SwipeHelper;

/**
 * Drag-to-close base. When getSwipeState is not None, a horizontal drag moves the content view.
 * Releasing past a third of its width animates it off with AnimationFinisher; otherwise it
 * springs back.
 */
public abstract class SwipeEndUpActivity extends AppCompatActivity {

    public enum SwipeState {
        RightToClose, // to right --> close
        LeftToClose, // to left --> close
        None
    }

    /**
     * Subclasses override this; the default None makes dispatchTouchEvent a plain pass-through.
     */
    public SwipeState getSwipeState() {return SwipeState.None;}

    /**
     * downX and downY are view-relative (getX/getY) and are recorded on ACTION_DOWN.
     */
    public int downX = 0, downY = 0; // 按下时的位置
    public boolean isSwipe = false; // 是否移动了
    public View contentView; // 要移动的View，即setContentView那个

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewGroup rootView = findViewById(android.R.id.content);
        // The dragged view is looked up again on every event, as the first child of the window's
        // content frame.
        contentView = rootView.getChildAt(0);

        float mRawX = ev.getRawX();
        float mRawY = ev.getRawY();

        // The state is asked for on every event, so a subclass whose answer depends on its scroll
        // position can change it in the middle of a gesture.
        SwipeState state = getSwipeState();
        switch (state) {
            case None:
                return super.dispatchTouchEvent(ev);

            case RightToClose:
            case LeftToClose:
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) ev.getX();
                        downY = (int) ev.getY();
                        isSwipe = false;
                        // A transparent window background lets whatever lies behind this activity
                        // show through while the content is dragged aside.
                        getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        break;


                    case MotionEvent.ACTION_MOVE:
                        int newX = (int) ev.getX();
                        int newY = (int) ev.getY();

                        // 检测触摸位置的子控件是否可滑动
                        ViewGroup mChildView = (ViewGroup) contentView;
                        int mX = (int) ev.getRawX();
                        int mY = (int) ev.getRawY();
                        boolean childScrollable = false;
                        // Children are checked from the last (topmost) to the first, and the first
                        // scrollable one under the finger wins.
                        for (int i = mChildView.getChildCount() - 1; i >= 0; i--) {
                            View view = mChildView.getChildAt(i);
                            if (view.isShown()) { // 只找显示的
                                Rect mRectF = new Rect();
                                view.getGlobalVisibleRect(mRectF);
                                if (mRectF.contains(mX, mY)) {
                                    childScrollable = canChildScroll(downX,
                                            mX,
                                            mY,
                                            view);
                                    if (childScrollable) break;
                                }
                            }
                        }
                        if (childScrollable) {
                            // 子控件可滑动，交给子控件处理
                            isSwipe = false;
                            break;
                        }

                        // A move that is no wider than it is tall is ignored until a swipe has
                        // started; after that, vertical movement no longer stops the drag.
                        if (Math.abs(newX - downX) <= Math.abs(newY - downY) && !isSwipe)
                            break; // 左右动作幅度比上下小且没有移动过，接着往下操作吧
                        // This subtracts a 100 px dead zone while keeping the sign. For example,
                        // downX 50 and x 230 give 180 − 100 = 80; downX 300 and x 120 give −180 +
                        // 100 = −80.
                        float xInterval = ev.getX() - downX - Math.signum(ev.getX() - downX) * 100f;
                        // The 100 px threshold matches the dead zone, so the translation starts
                        // from 0 rather than jumping.
                        if (Math.abs(newX - downX) > 100) {
                            isSwipe = true;
                            // Only movement in the closing direction shifts the view; dragging the
                            // other way still sets isSwipe and cancels the children.
                            if (xInterval > 0 && state == SwipeState.RightToClose) {
                                SwipeHelper.onSwipe(this);
                                contentView.setTranslationX(xInterval);
                            } else if (xInterval < 0
                                    && state == SwipeState.LeftToClose) {
                                SwipeHelper.onSwipe(this);
                                contentView.setTranslationX(xInterval);
                            }
                            // A copy of the event is turned into ACTION_CANCEL and dispatched, so
                            // children abandon the gesture; the copy is recycled once dispatch
                            // returns.
                            MotionEvent cancelEvent = MotionEvent.obtain(ev);
                            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                            boolean handled = super.dispatchTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                            return handled;
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        if (contentView.getTranslationX() != 0 || isSwipe) {
                            // 拖拽超过 1/3 宽度则关闭
                            if ((state == SwipeState.RightToClose
                                    && contentView.getTranslationX() >= contentView.getMeasuredWidth()
                                    / 3f) || (state == SwipeState.LeftToClose
                                    && contentView.getTranslationX()
                                    <= contentView.getMeasuredWidth() / 3f * -1)) {
                                contentView.clearAnimation();
                                // The view animates to a full width off-screen, on the side named
                                // by the state.
                                ObjectAnimator animation = ObjectAnimator.ofFloat(contentView,
                                        View.TRANSLATION_X,
                                        contentView.getMeasuredWidth()
                                                * (state == SwipeState.RightToClose
                                                ? 1
                                                : -1));
                                animation.addListener(new AnimationFinisher(this));
                                animation.start();
                            } else {
                                // 反弹返回
                                contentView.clearAnimation();
                                // Short of the threshold, the view animates back to translation 0
                                // with SwipeResetListener attached.
                                ObjectAnimator animation = ObjectAnimator.ofFloat(contentView,
                                        View.TRANSLATION_X,
                                        0);
                                animation.addListener(new SwipeResetListener(this));
                                animation.start();
                            }
                        }
                        // After a swipe the UP is replaced by a CANCEL, so the child under the
                        // finger does not treat the release as a click.
                        if (isSwipe) {
                            isSwipe = false;
                            MotionEvent cancelEvent = MotionEvent.obtain(ev);
                            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                            boolean handled = super.dispatchTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                            return handled;
                        }
                        break;
                }
        }

        // Every case that does not return earlier passes the original event through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A NestedScrollView counts as scrollable if any child has nested scrolling enabled, whatever
     * the direction. A NestWebView counts unless overScrolled. Other ViewGroups recurse into children
     * under the point before the view itself is checked.
     */
    public static boolean canChildScroll(int downX, int x, int y, View view) {
        if (view instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) view;
            for (int i = 0; i < scrollView.getChildCount(); i++)
                if (scrollView.getChildAt(i).isNestedScrollingEnabled()) return true;
            return false;
        }

        // Only the overScrolled flag decides for NestWebView; the direction is not considered.
        if (view instanceof NestWebView) return !(((NestWebView) view).overScrolled);

        // Children are tested from the topmost one down, and only those whose visible rectangle on
        // screen contains the point.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            if (count > 0) {
                for (int i = count - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    boolean contains = false;
                    if (child != null) {
                        Rect mRect = new Rect();
                        child.getGlobalVisibleRect(mRect);
                        contains = mRect.contains(x, y);
                    }
                    if (contains && canChildScroll(downX, x, y, child)) return true;
                }
            }
        }

        // A finger moving left (downX > x) asks whether the view can scroll towards its right
        // edge. For example, downX 400 and x 250 check canScrollHorizontally(1).
        return downX > x ? view.canScrollHorizontally(1) : view.canScrollHorizontally(-1);
    }

}
