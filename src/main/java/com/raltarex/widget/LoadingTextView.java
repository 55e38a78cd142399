/*
 * An AppCompatTextView with the three standard constructors. Calls to setNoOfDots, setAnimDelay
 * and setLoadText have no effect on its text or drawing, so it shows text like a plain text view.
 */
package com.raltarex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoadingTextView extends AppCompatTextView {

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoOfDots(int dots) {
    }

    public void setAnimDelay(long delay) {
    }

    public void setLoadText(String loadText) {
    }
}
