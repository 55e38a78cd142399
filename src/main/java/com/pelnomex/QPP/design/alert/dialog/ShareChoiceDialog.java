/*
 * Asks the user whether to open this app's settings screen, with a gray secondary button, a
 * primary confirm button and no icon. Confirming opens the settings from the parent fragment when
 * there is one, otherwise from the host activity, then closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.IntentHelper;

import uiutils.ColorUtils;

public final class ShareChoiceDialog extends ActionDialogBase<BasePresenter>
{
    public ShareChoiceDialog(BasePresenter pr){
        super(pr);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return false;
    }

    @Override
    public final void bindContent(View contentView)
    {
        setMessage(contentView.getContext().getString(R.string.Share_unique_key));
        // The message color comes from a theme attribute, so it follows the current theme.
        setMessageColor(ColorUtils.resolveColor(contentView.getContext(), R.attr.primaryAlertTextColor));
        setTitle(contentView.getContext().getString(R.string.test_one));
        setSecondaryText(contentView.getContext().getString(R.string.nothing_now));
        setSecondaryBackground(R.drawable.bkg_cancel_button);
        setSecondaryTextColor(R.color.message_text_gray);
        setPrimaryText(contentView.getContext().getString(R.string.sure));
    }

    @Override
    public final void onConfirmClick(View contentView)
    {
        // The cast runs before the fragment check, so the host must be an AppCompatActivity or
        // null even when a fragment is used.
        AppCompatActivity parentActivity = (AppCompatActivity) getHostActivity();
        Fragment fragment = getParentHostFragment();
        if(fragment != null){
            IntentHelper.openAppSettingsFromFragment(fragment);
        }
        else{
            IntentHelper.openAppSettings(parentActivity);
        }
        dismissDialog();
    }
}
