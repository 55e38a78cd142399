/*
 * Draws one circle per Dot in the list, two dot sizes apart, centred and shifted by startPosX;
 * setSelectedPage drops the old active dot and animates startPosX back to half a dot size.
 */
package com.raltarex.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A row of page dots, one per page, the dot of the selected page filled and larger. On a page
 * change the active dot leaves, the others slide, and a Leading/TrailingDotsAnimationListener puts
 * the active dot in at the new page and shrinks the dots on the side the pages left.
 */
public class IndicatorView extends View {

    public int pageCount;
    public int selected;
    public float dotSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList<Dot> dots = new ArrayList<>();
    public float startPosX;
    public ValueAnimator animator;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels; half of it, the rest offset, centres each dot in its two-dot-size slot.
        dotSize = 8 * context.getResources().getDisplayMetrics().density;
        startPosX = dotSize / 2;
    }

    public void setNoOfPages(int pageCount) {
        this.pageCount = pageCount;
        // Clamps into range: selected 5 with 3 pages becomes 2; zero pages gives 0.
        selected = Math.min(selected, Math.max(0, pageCount - 1));
        dots.clear();
        for (int i = 0; i < pageCount; i++) {
            Dot dot = new Dot();
            dot.state = i == selected ? Dot.State.ACTIVE : Dot.State.INACTIVE;
            dots.add(dot);
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int position) {
        // end() rather than cancel() lets the running animation's end listener still run before
        // this change starts.
        if (animator != null && animator.isRunning()) animator.end();
        // A repeat, a list under two dots or an out-of-range position only sets the selection and
        // redraws.
        if (position == selected || dots.size() < 2 || position < 0 || position >= dots.size()) {
            selected = position;
            invalidate();
            return;
        }
        boolean forward = position > selected;
        dots.remove(selected);
        for (Dot dot : dots) dot.state = Dot.State.INACTIVE;
        selected = position;
        // Forward: with dotSize 8 px the offset runs 12 to 4, sliding dots left; backward runs -4
        // to 4.
        animator = ValueAnimator.ofFloat(dotSize / 2 + (forward ? dotSize : -dotSize), dotSize / 2);
        animator.addUpdateListener(a -> setStartPosX((float) a.getAnimatedValue()));
        animator.addListener(forward ? new LeadingDotsAnimationListener(this, position) : new TrailingDotsAnimationListener(this, position));
        animator.start();
    }

    public void setStartPosX(float startPosX) {
        this.startPosX = startPosX;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two dot sizes per page wide and two high, before the parent's spec through resolveSize.
        int width = (int) (pageCount * dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (dotSize * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centred by the list's current size, not pageCount, so the one-short list mid-animation
        // stays centred.
        float start = (getWidth() - dots.size() * dotSize * 2) / 2f + dotSize / 2 + startPosX;
        for (int i = 0; i < dots.size(); i++) {
            Dot.State state = dots.get(i).state;
            paint.setColor(state == Dot.State.ACTIVE ? 0xFF1976D2 : 0xFFBDBDBD);
            // Radius is dotSize over 5 minus the ordinal: SMALL a fifth, MEDIUM a quarter,
            // INACTIVE a third, ACTIVE half.
            canvas.drawCircle(start + i * dotSize * 2, getHeight() / 2f, dotSize / (5 - state.ordinal()), paint);
        }
    }

    public static class Dot {
        public enum State { SMALL, MEDIUM, INACTIVE, ACTIVE }

        public State state = State.INACTIVE;
    }

    /** Ends a dot animation: restyles the dots and puts the active one in. */
    public abstract static class DotAnimationListener extends AnimatorListenerAdapter {
    }
}
