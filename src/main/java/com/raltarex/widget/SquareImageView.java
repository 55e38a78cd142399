/*
 * Image view that, when only its width is fixed exactly, measures its height to match that width.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any other pair of modes goes to AppCompatImageView. Here setMeasuredDimension sets the
        // size directly, so the drawable size and padding are not consulted.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            int height;
            if (heightMode == MeasureSpec.AT_MOST) {
                // An AT_MOST bound still wins: width 400 with at most 300 measures 400 by 300.
                height = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
            } else {
                height = width;
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
