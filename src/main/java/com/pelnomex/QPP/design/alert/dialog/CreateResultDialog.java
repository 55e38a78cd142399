/*
 * Result dialog that cannot be cancelled, showing an icon, a fixed outcome line and a title given
 * by the caller. The primary button is hidden, so the secondary Cancel button is the visible exit,
 * and both button handlers just dismiss.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * @description: 自定义弹框
 */
public class CreateResultDialog extends ActionDialogBase<MemberPresenter> {

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public void onCancelClick(View v) {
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

    public final boolean positive;
    public final String message;
    @Override
    public final void bindContent(View contentView) {
        // positive picks every paired resource. True gives the success icon, the first message
        // color and the success text; false gives the tip icon, the second color and the failure
        // string.
        boolean success = positive;
        setIconResource(
                success ? R.drawable.icon_message_success : R.drawable.icon_message_tip
        );
        setMessageColor(
                ColorUtils.getColor(
                        contentView.getContext(),
                        success ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2)
        );
        setMessage(getLocalizedString(success ? R.string.message_dialog2_message : R.string.dexLabFail));
        // The constructor's message is shown as the title, not in the message line, which holds
        // one of the two fixed localized strings.
        setTitle(message);
        setSecondaryText(getLocalizedString(R.string.actionCancel));
        setSecondaryBackground(R.drawable.bg_btn_infinity);
        setSecondaryTextColor(R.color.infinityText);
    }

    public CreateResultDialog(@NonNull MemberPresenter presenter, boolean positive, String message) {
        super(presenter);
        this.positive = positive;
        this.message = message;
    }
}
