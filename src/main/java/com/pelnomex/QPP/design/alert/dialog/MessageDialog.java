/*
 * Shows a non-cancelable, sheet-style dialog with an icon and only the secondary button; both
 * button handlers just dismiss it. forEditing switches the icon, message color, message and title
 * between two sets of resources. hasLink adds a second line to the editing title. message
 * overrides the default title only when not editing.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

public class MessageDialog extends ActionDialogBase<BasePresenter> {
    public boolean hasLink;
    public boolean forEditing;

    public String message;

    /**
     * Leaves hasLink and forEditing false and message null, so the dialog shows the default title
     * unless the fields are set before binding.
     */
    public MessageDialog(BasePresenter basePresenter) {
        super(basePresenter);
    }

    public MessageDialog(@NonNull MemberPresenter memberPresenter, String message) {
        super(memberPresenter);
        this.hasLink = false;
        this.forEditing = false;

        this.message = message;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public final void onConfirmClick(View view) {
        // Both buttons only dismiss; nothing is reported to the presenter.
        dismissDialog();
    }

    @Override
    public void onCancelClick(View view) {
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

        setIconResource(this.forEditing ? R.drawable.pic_check_ture : R.drawable.pic_check_fault);
        setMessageColor(ColorUtils.getThemeColor(view.getContext(), this.forEditing ? R.attr.confirm_dialog_message_color : R.attr.confirm_dialog_message_color_2));
        setMessage(StringResourcesKt.getLocalizedString(this.forEditing ? R.string.message_dialog_message_2 : R.string.message_dialog_message));
        if (this.forEditing) {
            if (this.hasLink) {
                // The title is the str_2 line, a newline, then the link line. The span builder
                // receives both the full text and the link line, plus the second message theme
                // color.
                String title = StringResourcesKt.getLocalizedString(R.string.message_dialog_str_2) + '\n' + StringResourcesKt.getLocalizedString(R.string.message_dialog_str);
                // If the link string is empty, no title is set at all in this branch.
                if (!TextUtils.isEmpty(StringResourcesKt.getLocalizedString(R.string.message_dialog_str))) {
                    String linkText = StringResourcesKt.getLocalizedString(R.string.message_dialog_str);
                    SpanBuilder spanBuilder = SpannableHelper.from(view.getContext()).build(title, linkText);
                    spanBuilder.foregroundColor = ColorUtils.getThemeColor(view.getContext(), R.attr.confirm_dialog_message_color_2);
                    setTitleText(spanBuilder.build());
                }
            } else {
                setTitle(StringResourcesKt.getLocalizedString(R.string.message_dialog_str_2));
            }
        } else {
            // A null or empty message falls back to the default title resource.
            setTitle(TextUtils.isEmpty(message) ? StringResourcesKt.getLocalizedString(R.string.message_dialog_title) : message);
        }
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
