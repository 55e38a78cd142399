/*
 * Configures a prebuilt action dialog as a one-button notice. bindContent fills the title, the
 * message and the secondary button's label from localized string resources, then styles that
 * button with the bottom-right-corner background and the button_text_yellow color. The overrides
 * hide the primary button and make the dialog cancelable.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

/**
 * Single-button notice that, unlike InvalidLinkDialog, stays cancelable.
 */
public final class ActionDialog extends ActionDialogBase<BasePresenter> {
    public ActionDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        setMessage(getLocalizedString(R.string.article_bdsm));
        setTitle(getLocalizedString(R.string.review_bdsm));
        setSecondaryText(getLocalizedString(R.string.button_str_ok));
        setSecondaryBackground(R.drawable.background_bottom_right_corner_button_white_with_press_state);
        setSecondaryTextColor(R.color.button_text_yellow);
    }

    @Override
    public final boolean hidePrimaryButton() {
        // bindContent gives text and styling only to the secondary button, so the primary one is
        // switched off here.
        return true;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

}
