/*
 * Shows a non-cancelable tip dialog with an icon and a fixed localized error message. The caller's
 * `text` is the title, and a single secondary button carries localized text. Both the confirm and
 * cancel callbacks only dismiss the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class MemberTipDialog extends ActionDialogBase<BasePresenter> {
    /**
     * Read as the title when `bindContent` runs, so it must be assigned before the view is bound.
     * A null value simply reaches `setTitle`.
     */
    public String text;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        // The icon and message color match the non-highlighted form of `ConfirmStatusDialog`.
        setIconResource(R.drawable.pic_check_fault);
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), R.attr.confirm_dialog_message_color_2));
        setMessage(StringResourcesKt.getLocalizedString(R.string.exchange_error_dialog_message));
        setTitle(text);
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }

    public MemberTipDialog(BasePresenter presenter) {
        super(presenter);
    }
}
