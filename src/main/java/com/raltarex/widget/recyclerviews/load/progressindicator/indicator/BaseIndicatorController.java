/*
 * Base for an animated indicator drawn into a host view. Subclasses draw on a canvas and build
 * animators; this class holds the view and the animator list and drives them together. With no
 * view, size reads return 0 and invalidation does nothing.
 */
package com.raltarex.widget.recyclerviews.load.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorController {
    public List<Animator> animators;
    public View view;

    public final int getViewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    public final int getViewWidth() {
        return view == null ? 0 : view.getWidth();
    }

    /**
     * postInvalidate queues the redraw on the UI thread, so this works from any thread.
     */
    public final void invalidateView() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList createAnimators();

    /**
     * Returns at once while animators is null. START skips animators already running; END and
     * CANCEL skip stopped ones.
     */
    public final void applyAnimStatus(final AnimStatus animStatus) {
        if (animators == null) {
            return;
        }
        int size = animators.size();

        for (int i = 0; i < size; i++) {
            final Animator animator = animators.get(i);
            final boolean running = animator.isRunning();
            switch (animStatus) {
                case START:
                    if (!running) {
                        animator.start();
                    }
                    break;
                case END:
                    if (running) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (running) {
                        animator.cancel();
                    }
                    break;
            }

        }

    }

    public enum AnimStatus {
        START,
        END,
        CANCEL
    }

}
