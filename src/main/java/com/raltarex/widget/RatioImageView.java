/*
 * Image view that keeps its content box at the width-to-height ratio in ratio. It derives
 * whichever side the parent leaves open from the side the parent fixes exactly.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltarex.sdks.R;

public class RatioImageView extends AppCompatImageView {

    public float ratio; // width / height

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
        // Without a ratio attribute, ratio_w divided by ratio_h is used, with ratio_h defaulting
        // to 1. With neither set, ratio stays 0 and onMeasure changes nothing.
        if (ratio == 0) {
            ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio_w, 0)
                    / typedArray.getFloat(R.styleable.RatioImageView_ratio_h, 1);
        }
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int hp = getPaddingStart() + getPaddingEnd();
        final int vp = getPaddingTop() + getPaddingBottom();
        final int width = MeasureSpec.getSize(widthMeasureSpec) - hp;
        final int height = MeasureSpec.getSize(heightMeasureSpec) - vp;
        // Padding is removed before the ratio is applied and added back after. With width 300
        // exact, padding 10 on every side and ratio 1.5, (int)(280 / 1.5 + 0.5) = 187, plus 20
        // gives 207. When both sides are exact, width wins.
        if (ratio != 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                final int h = (int) (width / ratio + 0.5f) + vp;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                final int w = (int) (height * ratio + 0.5f) + hp;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Only redraws; the new ratio reaches the size at the next measure pass.
        invalidate();
    }
}
