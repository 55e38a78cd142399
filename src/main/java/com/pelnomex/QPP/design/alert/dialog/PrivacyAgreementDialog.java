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

/**
 * Non-cancelable sheet. listener is attached to both links and both buttons, so set it before the
 * view is ready; a null one leaves them without handlers.
 */
public class PrivacyAgreementDialog extends ConfigurableDialogFragment.DialogConfig {
    public PrivacyClickListener listener;

    @Override
    public final int getLayoutRes() {
        return 2131493095;
    }

    @Override
    public final boolean isCancelable() {
       return false;
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    /**
     * Phones get the given width and content height; other screens get fixed sizes from resources.
     */
    @Override
    public final void setSize(int width, int height) {
        if(ScreenUtils.isPhone(getHostActivity()))
            applyLayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        else{
            Resources resources = getHostActivity().getResources();
            applyLayoutParams(
                    resources.getDimensionPixelSize(2131166446),
                    resources.getDimensionPixelSize(2131166432));
        }
    }

    @Override
    public final void onViewReady(View view) {
        TextView privacyLink = view.findViewById(2131297696);
        TextView termsLink = view.findViewById(2131297694);
        Button agreeButton = view.findViewById(2131296437);
        Button negativeButton = view.findViewById(2131296456);

        // Wraps the current text so an underline covers all of it, from 0 to its length.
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
