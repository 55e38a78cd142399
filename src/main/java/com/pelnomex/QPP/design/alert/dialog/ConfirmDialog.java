/*
 * Shows a success or failure notice chosen by isPositive, with only the secondary button visible;
 * every button click just closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class ConfirmDialog extends ActionDialogBase<MemberPresenter> {
    /**
     * Fixed at construction; it picks the icon, message colour attribute, message and title
     * together.
     */
    public final boolean isPositive;

    public ConfirmDialog(@NonNull MemberPresenter presenter,
                         boolean isPositive) {
        super(presenter);
        this.isPositive = isPositive;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        // Always true, so the primary button is hidden and only the secondary button can be
        // tapped.
        return true;
    }

    @Override
    public final void bindContent(View view) {
        boolean positive = isPositive;
        setIconResource(positive ? R.drawable.pic_check_ture : R.drawable.pic_check_fault);
        // The colour comes from a theme attribute resolved against the view's context, which gives
        // setMessageColor a final colour value rather than a resource id.
        setMessageColor(ColorUtils.getThemeColor(view.getContext(), positive ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2));
        setMessage(StringResourcesKt.getLocalizedString(positive ? R.string.confirm_dialog_message_2 : R.string.confirm_dialog_message));
        setTitle(StringResourcesKt.getLocalizedString(positive ? R.string.confirm_dialog_title : R.string.confirm_dialog_title_2));
        // The secondary button gets the plain secondary style and text, which also makes it
        // visible.
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
    }
}
