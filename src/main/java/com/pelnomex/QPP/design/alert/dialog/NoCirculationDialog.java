/*
 * Fills a prebuilt action dialog with a title, a message and a single styled OK button, and hides
 * the primary button. Cancelability is left to the base class default.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class NoCirculationDialog extends ActionDialogBase<BasePresenter> {

    public NoCirculationDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        // The message is set on messageView by resource id, and the button label comes from the
        // view's context; only the title goes through getLocalizedString.
        messageView.setText(R.string.info_confirm_order_bdsm);
        setTitle(getLocalizedString(R.string.string_profit_switch));
        setSecondaryText(targetView.getContext().getString(R.string.button_str_ok));
        setSecondaryTextColor(R.color.button_text_yellow);
        setSecondaryBackground(R.drawable.background_bottom_right_corner_button_white_with_press_state);

    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }


}
