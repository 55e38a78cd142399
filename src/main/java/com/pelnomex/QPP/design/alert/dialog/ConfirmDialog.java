package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

/**
 * The primary button is hidden, so the secondary button is the only one shown. Both handlers only
 * dismiss.
 */
public final class ConfirmDialog extends ActionDialogBase<MemberPresenter> {
    public final boolean isPositive;

    public ConfirmDialog(@NonNull MemberPresenter presenter,
                         boolean isPositive) {
        super(presenter);
        this.isPositive = isPositive;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View v) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public final void bindContent(View view) {
        // isPositive selects the icon, message colour, message and title together.
        boolean positive = isPositive;
        setIconResource(positive ? 2131231453 : 2131231452);
        setMessageColor(ColorUtils.getThemeColor(view.getContext(), positive ? 2130969399 : 2130969471));
        setMessage(StringResourcesKt.getLocalizedString(positive ? 2131821138 : 2131821137));
        setTitle(StringResourcesKt.getLocalizedString(positive ? 2131821139 : 2131821173));
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
    }
}
