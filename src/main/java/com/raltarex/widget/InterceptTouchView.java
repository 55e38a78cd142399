/*
 * Returning true from dispatchTouchEvent without calling super marks every touch event as
 * consumed. The view therefore takes each gesture while its own onTouchEvent and touch listeners
 * never run, and siblings drawn beneath it receive none of these touches.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 攔截所有觸摸事件的 View。
 */
public class InterceptTouchView extends View {

    public InterceptTouchView(@NonNull Context context) {
        super(context);
    }

    public InterceptTouchView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return true;
    }
}
