package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class ScanSpecifyDialog extends ActionDialogBase<BasePresenter> {
    public final Runnable onSpecify;

    public ScanSpecifyDialog(@NonNull BasePresenter basePresenter, @NonNull Runnable onSpecify) {
        super(basePresenter);
        this.onSpecify = onSpecify;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    /**
     * Closes the dialog, then switches the scan fragment to ON_SPECIFY.
     */
    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        onSpecify.run();
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(2131821565));
        setTitle(StringResourcesKt.getLocalizedString(2131821566));
        // The theme color replaces the default title color and must be set after the base layout
        // exists.
        this.titleView.setTextColor(ColorUtils.getThemeColor(view.getContext(), 2130969491));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
    }
}
