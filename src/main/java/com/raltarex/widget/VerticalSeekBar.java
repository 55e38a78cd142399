/*
 * Stands an AppCompatSeekBar upright. It swaps width and height when measuring and sizing, rotates
 * the canvas before the stock drawing, and maps vertical touch position to progress, with the top
 * end as max.
 */
package com.raltarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Vertical SeekBar.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas c) {
        // Rotating by -90 degrees turns the track upward, and translating by -height brings it
        // back into view, so progress grows from bottom to top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped so the base class lays its track along the vertical axis, then the
        // measured result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the base class working in its unrotated frame, where the track length is the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent touchEvent) {
        // Only ACTION_MOVE changes progress, so a tap without movement does not. Other actions are
        // still consumed, and a disabled bar returns false.
        if (isEnabled()) {
            switch (touchEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Get Y axis position and set the progress based on it.
                    int mProgress = getMax() - (int) (getMax() * touchEvent.getY() / getHeight());
                    // For example, max 100, height 400 and a touch at y 100 give 100 - 25 = 75.
                    setProgress(mProgress);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                    break;
            }
        } else {
            return false;
        }
        return true;
    }
}
