/*
 * Long-click listener that marks every long click as handled and does nothing else.
 */
package com.raltarex.widget;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
