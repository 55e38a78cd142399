package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

/**
 * Non-cancelable notice with an icon and no primary button. Confirm and cancel both just close it.
 * text becomes the title, so set it before binding.
 */
public final class MemberTipDialog extends ActionDialogBase<BasePresenter> {
    public String text;

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final void onConfirmClick(View view) {
        dismissDialog();
    }

    @Override
    public final void onCancelClick(View view) {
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
        setIconResource(2131231452);
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), 2130969471));
        setMessage(StringResourcesKt.getLocalizedString(2131821072));
        setTitle(text);
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
    }

    public MemberTipDialog(BasePresenter presenter) {
        super(presenter);
    }
}
