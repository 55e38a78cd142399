/*
 * Shows a cancelable result notice with a single OK button. The icon, message tint, message label
 * and title are all chosen by positive.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import uiutils.ColorUtils;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

public final class ToggleDialog extends ActionDialogBase<BasePresenter> {
    /**
     * Defaults to false, so a dialog left unset shows the failure icon and danger tint and uses
     * message as its title.
     */
    public boolean positive;
    public String message;

    public ToggleDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final void bindContent(View targetView) {
        boolean positive = this.positive;

        setIconResource(positive ? R.drawable.icon_apply_succeed : R.drawable.icon_apply_fail);
        // colorPrimary and colorDanger are theme attributes resolved from the view's context.
        setMessageColor(ColorUtils.resolveAttrColor(targetView.getContext(), positive ? R.attr.colorPrimary : R.attr.colorDanger));
        setMessage(getLocalizedString(positive ? R.string.classify_report_success_bdsm : R.string.classify_report_failed_bdsm));
        // On success the title is a fixed string and message is ignored; on failure message is
        // shown as given, so it has to be set before binding.
        setTitle(positive ? getLocalizedString(R.string.info_identification_go_to_shelf_bdsm) : message);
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
        return true;
    }

    @Override
    public final boolean showIcon() {
        return true;
    }
}
