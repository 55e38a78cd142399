/*
 * Shows a two-button info dialog. The title joins two localized strings with a blank line between
 * them, the message is a third string, and the primary and secondary buttons get accept and OK
 * labels. Click handling is left to the base class.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public class TextInfoDialog extends ActionDialogBase<BasePresenter> {

    public TextInfoDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        setMessage(getLocalizedString(R.string.info_take_photo_bdsm));
        setTitle(getLocalizedString(R.string.memo) + "\n\n" + getLocalizedString(R.string.info_right_part_take_photo));
        setPrimaryText(getLocalizedString(R.string.button_str_accept));
        setSecondaryText(getLocalizedString(R.string.button_str_ok));
    }

    @Override
    public final boolean hidePrimaryButton() {
        // False keeps the primary button visible, unlike the one-button dialogs alongside it.
        return false;
    }
}
