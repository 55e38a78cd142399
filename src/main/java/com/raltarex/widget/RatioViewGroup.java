/*
 * Frame layout that sizes itself to the width-to-height ratio in ratio, as RatioImageView does. It
 * caps the derived side at the ScreenUtils screen size minus the system bar insets. When the cap
 * applies, the ratio is no longer kept.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.raltarex.sdks.R;


import uiutils.ScreenUtils;

public class RatioViewGroup extends FrameLayout {

    public float ratio; // width / height

    public RatioViewGroup(Context context) {
        this(context, null);
    }

    public RatioViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioViewGroup, defStyleAttr, 0);
        ratio = typedArray.getFloat(R.styleable.RatioViewGroup_rv_ratio, 0);
        // Falls back to rv_ratio_w divided by rv_ratio_h, with rv_ratio_h defaulting to 1. With
        // neither set, ratio is 0 and measuring is left to FrameLayout.
        if (ratio == 0) {
            ratio = typedArray.getFloat(R.styleable.RatioViewGroup_rv_ratio_w, 0)
                    / typedArray.getFloat(R.styleable.RatioViewGroup_rv_ratio_h, 1);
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
        if (ratio != 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                final int h = (int) (width / ratio + 0.5f) + vp;
                // getRootWindowInsets returns null while the view is detached, and then the full
                // ScreenUtils height is the cap.
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(this);
                // Limit to the screen height minus the system bar insets
                int max = ScreenUtils.getScreenHeight();
                if (rootInsets != null) {
                    Insets systemBars = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    max = max - systemBars.top - systemBars.bottom;
                }
                // With width 1080 exact, no padding and ratio 0.4, h is 2700. A screen height of
                // 2400 with bars of 80 and 120 gives a max of 2200, so 2200 is used. The cap is
                // compared with h, which already includes vertical padding.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(h, max), MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                final int w = (int) (height * ratio + 0.5f) + hp;
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(this);
                // Limit to the screen width minus the system bar insets
                int max = ScreenUtils.getScreenWidth();
                if (rootInsets != null) {
                    Insets systemBars = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    max = max - systemBars.right - systemBars.left;
                }
                // Mirrors the height case, subtracting the left and right insets from the
                // ScreenUtils width.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(w, max), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Only redraws; a new ratio applies at the next measure pass.
        invalidate();
    }
}
