/*
 * Sets up an action dialog in one of two content modes by type. Type 0 shows a settings message
 * with a labeled secondary button. Any other type shows a confirm message and a title formatted
 * with the current user id. Only type 1 turns the secondary click into dismiss-then-logout, which
 * needs the presenter to be a SettingPresenter. For every type the dialog reports itself as not
 * cancelable and hides the primary button.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class SettingsDialog extends ActionDialogBase {

    public final int type;

    public SettingsDialog(BasePresenter presenter, int type) {
        super(presenter);
        this.type = type;
    }

    @Override
    public final boolean isCancelable() {
        switch (type) {
            case 0:
                return false;
            case 1:
                return false;
        }
        return false;
    }

    @Override
    public void onCancelClick(View v) {
        switch (type) {
            // Only type 1 logs out. Other non-zero types get the type-1 content but the base
            // cancel handling.
            case 1:
                // The dialog is dismissed before logout is requested on the presenter.
                dismissDialog();
                ((SettingPresenter) presenter).logout();
                break;
            default:
                super.onCancelClick(v);
                break;
        }

    }

    @Override
    public final boolean hidePrimaryButton() {
        switch (type) {
            case 0:
                return true;
            case 1:
                return true;
        }
        return true;
    }

    @Override
    public final void bindContent(View view) {
        switch (type) {
            case 0:
                setMessage(StringResourcesKt.getLocalizedString(R.string.settings_dialog_message));
                setTitle(StringResourcesKt.getLocalizedString(R.string.settings_dialog_title));
                setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
                setSecondaryBackground(R.drawable.selector_secondary_button);
                setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
                break;
            default:
                setMessage(StringResourcesKt.getLocalizedString(R.string.setting_confirm_dialog_message));

                // The placeholder in the localized pattern receives the user id as a long. Unlike
                // type 0, no secondary text is set in this branch.
                long value = ServerHelper.getInstance().getUserId();
                String version = String.format(StringResourcesKt.getLocalizedString(R.string.settings_dialog_version), value);
                setTitle(version);
                setSecondaryBackground(R.drawable.selector_secondary_button);
                setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
                break;
        }
    }


}
