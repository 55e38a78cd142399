package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ColorUtils;

/**
 * Cancelable privacy dialog with only the secondary button.
 */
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
        setMessage(StringResourcesKt.getLocalizedString(2131821423));

        String title = StringResourcesKt.getLocalizedString(2131821421);
        String subTitle = StringResourcesKt.getLocalizedString(2131821422);

        // A blank line separates title and subtitle. The subtitle is the span target, and the
        // colour is set on that builder.
        SpanBuilder spanBuilder = SpannableHelper.from(view.getContext()).build(title + "\n\n" + subTitle, subTitle);
        spanBuilder.foregroundColor = ColorUtils.getColor(view.getContext(), 2130969471);
        setTitleText(spanBuilder.build());
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);

    }

}
