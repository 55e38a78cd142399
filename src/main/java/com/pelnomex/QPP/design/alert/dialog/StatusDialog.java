/*
 * Shows a success or failure result with a matching icon, message tint and fixed label, puts the
 * caller's text in the title slot, and offers a single OK button. Both click handlers only dismiss
 * it, and it is not cancelable.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ColorUtils;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class StatusDialog extends ActionDialogBase<BasePresenter> {
    public String message;
    public boolean positive;

    /**
     * Defaults to a positive result with the update_successfully string as the title text. The
     * BasePresenter constructor leaves positive false and message null, so callers using it set
     * both before the dialog binds.
     */
    public StatusDialog(@NonNull MemberPresenter presenter) {
        super(presenter);
        positive = true;
        message = getLocalizedString(R.string.update_successfully);
    }

    @Override
    public final void bindContent(View view) {
        boolean positive = this.positive;

        setIconResource(positive ? R.drawable.icon_apply_succeed : R.drawable.icon_apply_fail);
        setMessageColor(ColorUtils.resolveAttrColor(view.getContext(), positive ? R.attr.colorPrimary : R.attr.colorDanger));
        setMessage(getLocalizedString(positive ? R.string.update_successfully_title : R.string.update_failed));
        // The caller's message field fills the title, while the message slot gets a fixed label
        // chosen by positive.
        setTitle(message);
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
        dismissDialog();
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    public StatusDialog(BasePresenter presenter) {
        super(presenter);
    }
}
