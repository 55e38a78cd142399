/*
 * Sizes all four compound drawables of a text view from XML, defaulting to the current text size.
 * readAttributes reads a shared width and height plus per-side overrides into drawableSizes. It
 * gathers the drawables into compoundDrawables, preferring each absolute slot and falling back to
 * the relative one. It sets their bounds without keeping aspect ratio and reapplies them with
 * setCompoundDrawables.
 */
package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltarex.sdks.R;

public class DrawableTextView extends AppCompatTextView {

    public final int[][] drawableSizes; //[left,top,right,bottom] , [0,1] = [w,h]
    /**
     * Drawables chosen per side by readAttributes, in left, top, right, bottom order. Stays null
     * after the one-argument constructor.
     */
    public Drawable[] compoundDrawables;

    /**
     * Allocates drawableSizes but reads no attributes, so the drawables keep their own bounds.
     */
    public DrawableTextView(@NonNull Context context) {
        super(context);
        drawableSizes = new int[4][2];
    }

    public DrawableTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Allocated before readAttributes, which writes into it.
        drawableSizes = new int[4][2];
        readAttributes(context, attrs);
    }

    public DrawableTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawableSizes = new int[4][2];
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        // Shared defaults: e.g. a text size of 42.7px with no size attributes gives 42x42 on every
        // side, since the float is truncated.
        int rootWidth = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableWidth, (int) getTextSize());
        int rootHeight = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableHeight, (int) getTextSize());
        //left
        drawableSizes[0][0] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableLeftWidth, rootWidth);
        // Per-side attributes override the shared value, e.g. setDrawableLeftHeight alone changes
        // only the left height.
        drawableSizes[0][1] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableLeftHeight, rootHeight);
        //right
        drawableSizes[2][0] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableRightWidth, rootWidth);
        drawableSizes[2][1] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableRightHeight, rootHeight);
        //top
        drawableSizes[1][0] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableTopWidth, rootWidth);
        drawableSizes[1][1] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableTopHeight, rootHeight);
        //bottom
        drawableSizes[3][0] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableBottomWidth, rootWidth);
        drawableSizes[3][1] = a.getDimensionPixelOffset(R.styleable.DrawableTextView_setDrawableBottomHeight, rootHeight);

        a.recycle();
        // Created once, so a later call overwrites the same array.
        if (compoundDrawables == null) {
            compoundDrawables = new Drawable[4];
        }
        Drawable start = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable end = getCompoundDrawables()[2];
        Drawable bottom = getCompoundDrawables()[3];
        // A null absolute slot is taken from the relative slot with the same index, so start/end
        // drawables are sized too.
        compoundDrawables[0] = start == null ? getCompoundDrawablesRelative()[0] : start;
        compoundDrawables[1] = top == null ? getCompoundDrawablesRelative()[1] : top;
        compoundDrawables[2] = end == null ? getCompoundDrawablesRelative()[2] : end;
        compoundDrawables[3] = bottom == null ? getCompoundDrawablesRelative()[3] : bottom;
        Drawable[] drawables = compoundDrawables;
        if (drawables == null) {
            drawables = new Drawable[4];
        }
        if (drawables[0] != null) {
            // Bounds are exactly width x height and are not adjusted to the intrinsic aspect
            // ratio.
            drawables[0].setBounds(0, 0, drawableSizes[0][0], drawableSizes[0][1]);
        }
        if (drawables[1] != null) {
            drawables[1].setBounds(0, 0, drawableSizes[1][0], drawableSizes[1][1]);
        }
        if (drawables[2] != null) {
            drawables[2].setBounds(0, 0, drawableSizes[2][0], drawableSizes[2][1]);
        }
        if (drawables[3] != null) {
            drawables[3].setBounds(0, 0, drawableSizes[3][0], drawableSizes[3][1]);
        }
        // Applies the drawables with the bounds just set.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


}
