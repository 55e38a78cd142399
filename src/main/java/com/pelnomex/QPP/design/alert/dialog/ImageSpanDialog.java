/*
 * Builds a cancelable dialog whose title is localized text followed by an inline image, with only
 * the secondary button shown. bindContent sets the message and places the image in a span over the
 * last character of the title string. It then left-aligns the title and styles the secondary
 * button.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import uiutils.ScreenUtils;
import spans.SpannableHelper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ImageSpanDialog extends ActionDialogBase<BasePresenter> {
    public ImageSpanDialog(BasePresenter basePresenter) {
        super(basePresenter);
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
        setMessage(StringResourcesKt.getLocalizedString(R.string.image_span_dialog_message));
        // The trailing space is the character that the image span replaces.
        String outerLocalizedString = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.image_span_dialog_d)).append("\n\n ").toString();
        Drawable outerDrawable = ContextCompat.getDrawable(view.getContext(), R.mipmap.image_span_dialog_outer_drawable);
        // With no drawable the title is never set, and the dialog shows without one.
        if (outerDrawable != null) {
            // Center the image horizontally, shifted left by 16dp
            int intrinsicWidth = (view.getWidth() - outerDrawable.getIntrinsicWidth()) / 2 - ScreenUtils.dpToPx(view.getContext(), 16.0d);
            outerDrawable.setBounds(intrinsicWidth, 0, outerDrawable.getIntrinsicWidth() + intrinsicWidth, outerDrawable.getIntrinsicHeight());
            // The 1 is ALIGN_BASELINE, so the image sits on the text baseline.
            ImageSpan imageSpan = new ImageSpan(outerDrawable, 1);
            SpannableStringBuilder build = SpannableHelper.from(view.getContext()).build(outerLocalizedString, null).build();
            // Text inserted at the span start is pulled into it.
            build.setSpan(imageSpan, outerLocalizedString.length() - 1, outerLocalizedString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setTitleText(build);
        }
        this.titleView.setGravity(Gravity.START);
        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
