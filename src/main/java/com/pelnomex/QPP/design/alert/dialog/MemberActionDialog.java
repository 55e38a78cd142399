/*
 * Result dialog for member actions whose look depends on which constructor built it. The
 * presenter-only form shows the check icon, the default message colour and the default title. The
 * subtitle form shows the other icon and colour and uses the subtitle as its title. Only the
 * secondary button is shown, and confirm just dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public class MemberActionDialog extends ActionDialogBase<MemberPresenter> {

    public final String subtitle;
    /**
     * True only for the presenter-only constructor, whose subtitle is always empty.
     */
    public final boolean showDefaultText;

    public MemberActionDialog(@NonNull MemberPresenter presenter) {
        super(presenter);
        this.subtitle = "";
        this.showDefaultText = true;
    }

    public MemberActionDialog(@NonNull MemberPresenter presenter, String subtitle) {
        super(presenter);
        this.subtitle = subtitle;
        this.showDefaultText = false;
    }

    @Override
    public final void bindContent(View view) {
        setIconResource(showDefaultText ? R.drawable.pic_check_ture : R.drawable.pic_check_fault);
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), showDefaultText ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2));
        setMessage(StringResourcesKt.getLocalizedString(R.string.member_action_dialog_message));
        // With the subtitle constructor the title is the subtitle itself, even when it is empty,
        // because showDefaultText is false there.
        setTitle(showDefaultText && TextUtils.isEmpty(subtitle) ? StringResourcesKt.getLocalizedString(R.string.member_action_dialog_title) : subtitle);
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }

    @Override
    public final boolean useDefaultButtonTexts() {
        return false;
    }

    @Override
    public void onConfirmClick(View view) {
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
}
