package com.pelnomex.QPP.utils;

import android.view.View;
import android.view.ViewParent;

/**
 * Lays the banner's parent out again once its new margins are set (OffLineUtils.updateExpandState).
 */
public final class ExpandLayoutRunnable implements Runnable {
    public final ViewParent parent;
    public final View view;
    public final boolean expanded;

    public ExpandLayoutRunnable(ViewParent parent, View view, boolean expanded) {
        this.parent = parent;
        this.view = view;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        if (parent != null) {
            parent.requestLayout();
        }
    }
}
