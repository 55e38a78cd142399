/*
 * Draws a 270-degree arc that spins inside a square whose default side is 24 dp. A ValueAnimator
 * sweeps the arc's start angle from 0 to 360 once a second without end, and each update stores the
 * angle and invalidates so onDraw redraws at the new rotation. The animator runs only while the
 * view is attached and shown: the attach, detach and visibility callbacks start or cancel it. The
 * indicator id is stored but the drawing code does not read it.
 */
package com.raltarex.widget.recyclerviews.load.progressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner: an arc in the indicator colour that turns while the view is shown. The
 * indicator id names a style; every style draws the turning arc.
 */
public class AVLoadingIndicatorView extends View {

    public int indicatorId;
    public int size;
    public float angle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 24 dp to pixels; density 2.0 gives 48 px.
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    /** Width and height in pixels. */
    public void setSize(int size) {
        if (this.size != size) {
            this.size = size;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the parent limits it; AT_MOST 30 with size 48
        // gives 30.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks ancestors, and visibility can change while detached, so both
        // conditions must hold before the animation starts.
        if (isShown() && isAttachedToWindow()) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before super so no more frames invalidate a detached view.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, at least 2 px; a 48x48 view gets 4.8 px, and
        // insetting the bounds by it keeps the thick stroke inside the view.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Draws 270 degrees from the current angle, so the 90-degree gap turns with the animation;
        // useCenter false draws only the arc.
        canvas.drawArc(bounds, angle, 270f, false, paint);
    }
}
