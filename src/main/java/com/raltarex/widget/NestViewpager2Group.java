/*
 * Frame layout that switches off user input of a ViewPager2 first child once a drag runs more
 * vertically than horizontally, and restores it when the gesture ends. It reads events before any
 * child gets them.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class NestViewpager2Group extends FrameLayout {
    public int downX = 0;
    public int downY = 0;
    public NestViewpager2Group(@NonNull Context context) {
        super(context);
    }

    public NestViewpager2Group(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestViewpager2Group(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Does nothing when there are no children or when the first child is not a ViewPager2.
     */
    private void setUserInputEnabled(boolean enabled) {
        if (getChildCount() > 0){
            View view = getChildAt(0);
            if (view instanceof ViewPager2) {
                ((ViewPager2) view).setUserInputEnabled(enabled);
            }
        }
    }
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) ev.getX();
                int dy = (int) ev.getY();
                // moveY holds the horizontal distance and moveX the vertical one. A down at (100,
                // 100) and a move to (110, 140) give 10 against 40, so input goes off.
                int moveY = Math.abs(dx - downX);
                int moveX = Math.abs(dy - downY);
                if (moveY < moveX) {
                    setUserInputEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Once off, input stays off for the rest of the gesture; only UP or CANCEL turns it
            // back on.
            case MotionEvent.ACTION_CANCEL:
                setUserInputEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
