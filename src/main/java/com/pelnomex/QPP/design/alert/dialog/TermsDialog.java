/*
 * Fills an action dialog with the terms message and a title built from three localized parts, with
 * an image placed after the first part and another after the second. Each image is offset to sit
 * near the center of the view, and only the secondary button is shown.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import spans.SpannableHelper;
import uiutils.ScreenUtils;
import androidx.core.content.ContextCompat;

public final class TermsDialog extends ActionDialogBase<BasePresenter> {

    public TermsDialog(BasePresenter presenter) {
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

        setMessage(StringResourcesKt.getLocalizedString(R.string.terms_dialog_message));
        // The trailing space in title1 and title2 is the character each image span replaces.
        String title1 = new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.terms_dialog_d)).append("\n\n ").toString();
        String title2 = new StringBuilder("\n\n").append(StringResourcesKt.getLocalizedString(R.string.terms_dialog_d_2)).append("\n\n ").toString();
        String title3 = "\n\n" + StringResourcesKt.getLocalizedString(R.string.terms_dialog_title3);

        Drawable dd1 = ContextCompat.getDrawable(view.getContext(), R.mipmap.terms_dialog_dd1);
        Drawable dd2 = ContextCompat.getDrawable(view.getContext(), R.mipmap.terms_dialog_dd2);
        // If either drawable cannot be loaded, no title text is set here, and only the gravity and
        // button settings below apply.
        if (dd1 != null && dd2 != null) {

            // The offset centers the image in the view, then moves it 16dp left. For example, a
            // 1080px view, a 300px image and 16dp of 48px give x = 390 - 48 = 342. The result
            // depends on the view's width at the time this runs.
            int x = (view.getWidth() - dd1.getIntrinsicWidth()) / 2 - ScreenUtils.dpToPx(view.getContext(), 16.0);
            dd1.setBounds(x, 0, x + dd1.getIntrinsicWidth(), dd1.getIntrinsicHeight());

            x = (view.getWidth() - dd2.getIntrinsicWidth()) / 2 - ScreenUtils.dpToPx(view.getContext(), 16.0);
            dd2.setBounds(x, 0, x + dd2.getIntrinsicWidth(), dd2.getIntrinsicHeight());

            ImageSpan icon1 = new ImageSpan(dd1, ImageSpan.ALIGN_BASELINE);
            ImageSpan icon2 = new ImageSpan(dd2, ImageSpan.ALIGN_BASELINE);

            SpannableStringBuilder builder = SpannableHelper.from(view.getContext()).build(title1 + title2, null).build();
            // icon1 covers the last character of title1, and icon2 covers the last character of
            // the joined text, which is title2's trailing space.
            builder.setSpan(icon1, title1.length() - 1, title1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(icon2, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // title3 is appended after both spans are set, so it follows the second image.
            builder.append(title3);
            setTitleText(builder);
        }
        // Start gravity is applied whether or not the images were placed.
        titleView.setGravity(Gravity.START);

        setSecondaryText(StringResourcesKt.getLocalizedString(R.string.alert_result_dialog_secondary_text));
        setSecondaryBackground(R.drawable.selector_secondary_button);
        setSecondaryTextColor(R.color.action_dialog_base_color_state_list);
    }
}
