/*
 * Shows a non-cancelable confirmation whose only visible button closes the dialog and then asks
 * the settings presenter to log out.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class SettingConfirmDialog extends ActionDialogBase<SettingPresenter> {
    public SettingConfirmDialog(BasePresenter basePresenter) {
        // The presenter passed in must be a SettingPresenter; any other type throws
        // ClassCastException when the dialog is built.
        super((SettingPresenter) basePresenter);
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
        // Logout runs after the dismiss call, and only through the secondary button, because the
        // primary button is hidden and back cannot cancel.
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
        setMessage(StringResourcesKt.getLocalizedString(R.string.setting_confirm_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(R.string.setting_confirm_dialog_title));
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
