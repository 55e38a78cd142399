/*
 * Configures a non-cancelable action dialog that shows an icon and a single secondary button, with
 * its look driven by `highlighted`. When `highlighted` is true, it shows the first drawable, a
 * fixed localized message and the first message color. Otherwise it shows the caller's `text` with
 * the other drawable and color. Both fields are read in `bindContent`, so callers must set them
 * before the view is bound.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class ConfirmStatusDialog extends ActionDialogBase {
    /**
     * Used as the message only when `highlighted` is false; a highlighted dialog ignores it.
     */
    public String text;
    public boolean highlighted;


    @Override
    public final boolean isCancelable() {
        return false;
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
        setIconResource(highlighted ? R.drawable.pic_check_ture : R.drawable.pic_check_fault);

        setMessage(highlighted ? StringResourcesKt.getLocalizedString(R.string.confirm_status_dialog_message) :  text);
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), highlighted ? R.attr.confirm_dialog_message_color :  R.attr.confirm_dialog_message_color_2));

        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }

    public ConfirmStatusDialog(BasePresenter presenter) {
        super(presenter);
    }
}
