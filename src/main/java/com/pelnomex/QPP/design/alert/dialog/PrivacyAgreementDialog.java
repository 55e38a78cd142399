/*
 * Configures a non-cancelable sheet-style dialog holding privacy policy and terms links plus agree
 * and decline buttons. On a phone it takes the supplied width and wraps its height; on other
 * devices it uses fixed width and height from resources. When the view is ready, both link texts
 * get an underline, and all four views share `listener`. `listener` must therefore be assigned
 * before `onViewReady` runs.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import uiutils.ScreenUtils;
import app.dialog.ConfigurableDialogFragment;
import com.pelnomex.QPP.R;

public class PrivacyAgreementDialog extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Receives all four clicks and tells them apart by view id, so the ids in the layout must
     * match the ids it switches on.
     */
    public PrivacyClickListener listener;

    @Override
    public final int getLayoutRes() {
        return R.layout.privacy_agreement_dialog;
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
    public final void setSize(int width, int height) {
        if(ScreenUtils.isPhone(getHostActivity()))
            applyLayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        else{
            Resources resources = getHostActivity().getResources();
            applyLayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dialog_privacy_policy_width_land),
                    resources.getDimensionPixelSize(R.dimen.dialog_privacy_policy_height_land));
        }
    }

    @Override
    public final void onViewReady(View view) {
        TextView privacyLink = view.findViewById(R.id.privacy_link);
        TextView termsLink = view.findViewById(R.id.terms_link);
        Button agreeButton = view.findViewById(R.id.dialog_click_router_view);
        Button negativeButton = view.findViewById(R.id.negative_button);

        // The layout's own link text is wrapped, and one underline spans it from 0 to its length
        // with flags 0. The wording stays as defined in the layout; only its decoration changes.
        SpannableString spannableString = new SpannableString(privacyLink.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        privacyLink.setText(spannableString);

        spannableString = new SpannableString(termsLink.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        termsLink.setText(spannableString);

        privacyLink.setOnClickListener(listener);
        termsLink.setOnClickListener(listener);

        agreeButton.setOnClickListener(listener);
        negativeButton.setOnClickListener(listener);
    }
}
