/*
 * On each click, flips the TickView's checked state, but only while the view reports itself
 * clickable; otherwise the click does nothing.
 */
package com.raltarex.widget;

import android.view.View;

public final class TickClickListener implements View.OnClickListener {

    public final TickView tickView;

    public TickClickListener(TickView tickView) {
        this.tickView = tickView;
    }

    @Override
    public void onClick(View v) {
        TickView tv = tickView;
        if (tv.isClickable()) {
            boolean newState = !tv.checked;
            tv.setChecked(newState);
        }
    }
}
