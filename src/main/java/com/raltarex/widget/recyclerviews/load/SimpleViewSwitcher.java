package com.raltarex.widget.recyclerviews.load;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one view at a time: setView replaces whatever it showed before.
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
