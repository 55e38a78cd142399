/*
 * Both constructors pass their arguments straight to SwipeRefreshLayout, so it behaves exactly as
 * that layout whether built in code or inflated.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container.
 */
public class DexSwipeRefreshLayout extends SwipeRefreshLayout {

    public DexSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DexSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
