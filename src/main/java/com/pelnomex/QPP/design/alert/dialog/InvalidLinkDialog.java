/*
 * Sets up a prebuilt action dialog as a one-button notice whose title, message and OK label come
 * from localized string resources. The primary button is hidden and the dialog is not cancelable.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class InvalidLinkDialog extends ActionDialogBase<BasePresenter> {

    public InvalidLinkDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        setMessage(getLocalizedString(R.string.info_bdsm));
        setTitle(getLocalizedString(R.string.string_exec_right));
        setSecondaryText(getLocalizedString(R.string.button_str_ok));
        setSecondaryBackground(R.drawable.background_bottom_right_corner_button_white_with_press_state);
        setSecondaryTextColor(R.color.button_text_yellow);
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final boolean isCancelable() {
        // False is the only setting that differs from ActionDialog apart from the title and
        // message strings.
        return false;
    }


}
