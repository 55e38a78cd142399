package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class SettingConfirmDialog extends ActionDialogBase<SettingPresenter> {
    public SettingConfirmDialog(BasePresenter basePresenter) {
        super((SettingPresenter) basePresenter);
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * The primary button is hidden and the dialog is not cancelable, so this button is the only
     * way out. It closes the dialog and logs out.
     */
    @Override
    public final void onCancelClick(View view) {
        // The dialog is closed before logout starts.
        dismissDialog();
        this.presenter.logout();
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(2131821368));
        setTitle(StringResourcesKt.getLocalizedString(2131820563));
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
    }
}
