package com.pelnomex.QPP.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ParentOffsetRunnable implements Runnable {
    public final ViewParent parent;
    public final boolean alignToBottom;
    public final View view;

    public ParentOffsetRunnable(ViewParent parent, View view, boolean alignToBottom) {
        this.parent = parent;
        this.view = view;
        this.alignToBottom = alignToBottom;
    }

    @Override
    public final void run() {
        // get the visible rect of parent
        Rect parentRect = new Rect();
        ((View) parent).getGlobalVisibleRect(parentRect);

        // offset that places the view at the bottom of the parent's visible part
        int offsetFromParent = parentRect.height() - view.getHeight();

        // Example: a visible parent height of 800 and a view height of 200 give a shift of 600. A
        // view taller than the visible part gets a negative shift.
        view.setTranslationY(alignToBottom ? offsetFromParent : 0);

    }
}
