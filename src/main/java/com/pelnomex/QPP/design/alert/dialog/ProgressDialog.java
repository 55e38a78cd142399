/*
 * Shows a full-screen, non-cancelable dialog with a circular progress indicator, styled by its own
 * theme.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.ConfigurableDialogFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelnomex.QPP.R;

public final class ProgressDialog extends ConfigurableDialogFragment.DialogConfig {
    @Override
    public final int getLayoutRes() {
        return R.layout.progress_dialog;
    }

    @Override
    public final int getThemeResId() {
        return R.style.progress_dialog_style;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * Querying this finishes the host activity and returns true; with no host activity it returns
     * false and has no other effect.
     */
    @Override
    public final boolean isCancelableOnTouchOutside() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // Both limits are ignored; the dialog always fills the window.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * show() is called once the view exists, so the indicator appears as soon as the layout is
     * ready.
     */
    @Override
    public final void onViewReady(View view) {
        ((CircularProgressIndicator) view.findViewById(R.id.progress_dialog_view)).show();
    }
}
