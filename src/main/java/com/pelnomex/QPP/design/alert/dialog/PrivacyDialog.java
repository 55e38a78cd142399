/*
 * Fills an action dialog with the privacy message and a two-part title: the title, a blank line,
 * then the subtitle, which is passed to the span builder on its own and given a themed color. The
 * primary button is hidden, so the secondary button, styled and labeled here, is the only action.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

public final class PrivacyDialog extends ActionDialogBase<BasePresenter> {

    public PrivacyDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.privacy_dialog_message));

        String title = StringResourcesKt.getLocalizedString(R.string.privacy_dialog_title);
        String subTitle = StringResourcesKt.getLocalizedString(R.string.privacy_dialog_sub_title);

        // The joined text and the subtitle both go to build, and the color is set on the builder
        // before build produces the spanned title.
        SpanBuilder spanBuilder = SpannableHelper.from(view.getContext()).build(title + "\n\n" + subTitle, subTitle);
        spanBuilder.foregroundColor = ColorUtils.getColor(view.getContext(), R.attr.confirm_dialog_message_color_2);
        setTitleText(spanBuilder.build());
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);

    }

}
