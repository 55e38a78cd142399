package com.raltarex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.raltarex.sdks.R;

/**
 * ScrollView whose height is capped at maxHeight pixels; a maxHeight of 0 or less sets no cap.
 */
public class MaxHeightScrollView extends ScrollView {

    public int maxHeight = 0;
    public int lastWidthSpec;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // maxHeight is in pixels; when the attribute is absent it holds WRAP_CONTENT.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_setMaxHeight, LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_setMaxHeight, LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
    }
    private int getMaxHeight()
    {
        int measuredHeight;
        try {
            measuredHeight = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
            measuredHeight = LayoutParams.WRAP_CONTENT;
        }
        return measuredHeight;
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastWidthSpec = widthMeasureSpec;
        // A positive maxHeight replaces the parent's height spec where the parent offers more or
        // sets no limit; otherwise the parent's spec is kept.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightMeasureSpec = getMaxHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void setMaxHeight(int pMaxHeight)
    {
        maxHeight = pMaxHeight;
        // Re-measures at once with the width spec saved by the last onMeasure; before any measure
        // pass that spec is 0. The layout it requests applies the new cap within the parent.
        this.measure(lastWidthSpec, getMaxHeight());
        requestLayout();
    }
}
