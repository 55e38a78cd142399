package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.ConfigurableDialogFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressDialog extends ConfigurableDialogFragment.DialogConfig {
    @Override
    public final int getLayoutRes() {
        return 2131493305;
    }

    @Override
    public final int getThemeResId() {
        return 2131886333;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * A touch outside finishes the host activity and reports true. With no host activity it
     * reports false and nothing is finished.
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
        // The requested size is ignored; every call applies -1, -1.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onViewReady(View view) {
        ((CircularProgressIndicator) view.findViewById(2131296382)).show();
    }
}
