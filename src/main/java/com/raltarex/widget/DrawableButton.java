/*
 * Lets XML give explicit pixel sizes to each of a button's four compound drawables. The
 * attribute-aware constructors call readAttributes after the superclass has loaded the drawables.
 * It stores eight width/height fields and resizes each drawable through setDrawableBounds. It then
 * hands the drawables back to setCompoundDrawables so the new bounds take effect.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.raltarex.sdks.R;

public class DrawableButton extends AppCompatButton {
    /**
     * Pixel sizes read from the styleable attributes, 0 when an attribute is absent.
     * setDrawableBounds treats a single 0 as "derive from the other side" and two 0s as "leave as
     * is".
     */
    public int leftDrawableWidth;
    public int leftDrawableHeight;
    public int rightDrawableWidth;
    public int rightDrawableHeight;
    public int topDrawableWidth;
    public int topDrawableHeight;
    public int bottomDrawableWidth;
    public int bottomDrawableHeight;

    /**
     * Reads no attributes, so every size stays 0 and drawables keep their own bounds.
     */
    public DrawableButton(Context context) {
        super(context);
    }

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
        // Runs after super(...), because the drawable slots read below are filled in by the
        // superclass constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableButton);
        leftDrawableWidth = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableLeftWidth , 0);
        leftDrawableHeight = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableLeftHeight , 0);
        topDrawableWidth = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableTopWidth , 0);
        topDrawableHeight = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableTopHeight , 0);
        rightDrawableWidth = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableRightWidth , 0);
        rightDrawableHeight = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableRightHeight , 0);
        bottomDrawableWidth = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableBottomWidth , 0);
        bottomDrawableHeight = a.getDimensionPixelOffset(R.styleable.DrawableButton_drawableBottomHeight , 0);
        a.recycle();
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns the slots in left, top, right, bottom order, which the
        // switch maps to the matching field pair.
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    setDrawableBounds(drawables[0], leftDrawableWidth, leftDrawableHeight);
                    break;
                case 1:
                    setDrawableBounds(drawables[1], topDrawableWidth, topDrawableHeight);
                    break;
                case 2:
                    setDrawableBounds(drawables[2], rightDrawableWidth, rightDrawableHeight);
                    break;
                case 3:
                    setDrawableBounds(drawables[3], bottomDrawableWidth, bottomDrawableHeight);
                    break;
            }
        }
        // The slots are read again after sizing. Where a left/top/right/bottom slot is null, the
        // relative slot at the same index is used, and such a fallback keeps the bounds it already
        // had.
        Drawable start = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable end = getCompoundDrawables()[2];
        Drawable bottom = getCompoundDrawables()[3];
        setCompoundDrawables(
                start == null ? getCompoundDrawablesRelative()[0] : start,
                top == null ? getCompoundDrawablesRelative()[1] : top,
                end == null ? getCompoundDrawablesRelative()[2] : end,
                bottom == null ? getCompoundDrawablesRelative()[3] : bottom);
    }


    /**
     * sizes d to width x height at the origin; a null d is ignored, a single zero side follows the
     * intrinsic aspect ratio, and both zero keeps the bounds d has
     */
    public final void setDrawableBounds(Drawable d,int width,int height) {
        // Both sizes 0 means no size was given for this side, so nothing changes and no redraw is
        // requested.
        if (d != null && (width != 0 || height != 0)) {
            // Taken as height over width before resizing, e.g. an intrinsic 48-wide, 24-high
            // drawable gives 0.5.
            double ratio = (double) d.getIntrinsicHeight() / d.getIntrinsicWidth();
            d.setBounds(0, 0, width, height);
            Rect b = d.getBounds();
            // a missing side is derived from the other one using the intrinsic aspect ratio
            if (b.right != 0 || b.bottom != 0) {
                // Width missing: e.g. height 20 with ratio 0.5 gives right = 20 / 0.5 = 40.
                if (b.right == 0) {
                    b.right = (int) (b.bottom / ratio);
                    d.setBounds(b);
                }
                // Height missing: e.g. width 30 with ratio 0.5 gives bottom = 15, and the int cast
                // drops any fraction.
                if (b.bottom == 0) {
                    b.bottom = (int) (b.right * ratio);
                    d.setBounds(b);
                }
            }
            invalidate();
        }
    }
}
