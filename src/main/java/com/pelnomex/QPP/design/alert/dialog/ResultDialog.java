/*
 * Shows a non-cancelable success notice with an icon, a message tinted with the theme's
 * colorPrimary, and a single OK button. Closing it also finishes the host activity, so the user
 * leaves the screen that opened it.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ColorUtils;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class ResultDialog extends ActionDialogBase<BasePresenter> {

    public ResultDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        setIconResource(R.drawable.icon_apply_succeed);
        setMessage(getLocalizedString(R.string.report_succ));
        // colorPrimary is resolved as a theme attribute from the view's context, so the tint
        // follows the current theme.
        setMessageColor(ColorUtils.resolveAttrColor(targetView.getContext(), R.attr.colorPrimary));
        setTitle(getLocalizedString(R.string.info_apply_succeed_bdsm));
        setSecondaryText(getLocalizedString(R.string.button_str_ok));
        setSecondaryBackground(R.drawable.background_bottom_right_corner_button_white_with_press_state);
        setSecondaryTextColor(R.color.button_text_yellow);
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onCancelClick(View view) {
        // The dialog is dismissed first, and the activity is finished only when getHostActivity
        // returns one; otherwise the dialog just closes.
        dismissDialog();
        if (getHostActivity() != null)
            getHostActivity().finish();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }
}
