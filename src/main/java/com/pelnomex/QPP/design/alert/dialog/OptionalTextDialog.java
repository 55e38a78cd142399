/*
 * Shows a non-cancelable result dialog whose icon, message color, message, title and buttons
 * follow two final flags fixed by the constructor. bindContent picks one resource from each pair
 * according to the flags. It returns early in the icon-layout path, so the later secondary-button
 * styling applies only to the other path.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public class OptionalTextDialog extends ActionDialogBase<MemberPresenter> {
    public final boolean useIconLayout;
    public final boolean showAction;
    public String message;

    /**
     * Both flags are false: the primary button is hidden, and the given message, if non-empty,
     * becomes the title.
     */
    public OptionalTextDialog(@NonNull MemberPresenter memberPresenter, String message) {
        super(memberPresenter);
        this.showAction = false;
        this.useIconLayout = false;
        this.message = message;
    }

    /**
     * Both flags are true and message stays null, so the title falls back to
     * optional_text_dialog_title and the primary button is shown with its own text and styling.
     */
    public OptionalTextDialog(@NonNull MemberPresenter memberPresenter) {
        super(memberPresenter);
        this.useIconLayout = true;
        this.showAction = true;
    }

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
        // The primary button is hidden exactly when showAction is false.
        return !showAction;
    }

    @Override
    public final void bindContent(View view) {
        setIconResource(useIconLayout ? R.drawable.pic_check_ture : R.drawable.pic_check_fault);
        setMessageColor(ColorUtils.getThemeColor(view.getContext(), useIconLayout ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2));
        setMessage(StringResourcesKt.getLocalizedString(useIconLayout ? R.string.alert_result_dialog_message_2 : R.string.alert_result_dialog_message));
        // A null or empty message selects a default title, which itself depends on useIconLayout.
        setTitle(TextUtils.isEmpty(message) ? StringResourcesKt.getLocalizedString(useIconLayout ? R.string.optional_text_dialog_title : R.string.message_dialog_message) : message);
        if (useIconLayout) {
            setSecondaryText(StringResourcesKt.getLocalizedString(showAction ? R.string.optional_text_dialog_secondary_text : R.string.alert_result_dialog_secondary_text));
            setSecondaryBackground(showAction ? R.drawable.selector_primary_button : R.drawable.selector_secondary_button);
            setSecondaryTextColor(showAction ? R.color.alert_result_dialog_secondary_text_color : R.color.action_dialog_base_color_state_list);
            if (showAction) {
                setPrimaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_primary_text));
                setPrimaryBackground();
                setPrimaryTextColor();
                return;
            }
            return;
        }
        // Reached only when useIconLayout is false.
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
