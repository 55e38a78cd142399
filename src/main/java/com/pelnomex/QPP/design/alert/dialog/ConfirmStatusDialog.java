package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public final class ConfirmStatusDialog extends ActionDialogBase {
    public String text;
    public boolean highlighted;


    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final boolean showIcon() {
        return true;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return true;
    }

    /**
     * highlighted swaps in another icon, a fixed message instead of text, and another message
     * color.
     */
    @Override
    public final void bindContent(View view) {
        setIconResource(highlighted ? 2131231453 : 2131231452);

        setMessage(highlighted ? StringResourcesKt.getLocalizedString(2131821723) :  text);
        setMessageColor(ColorUtils.getAttrColor(view.getContext(), highlighted ? 2130969399 :  2130969471));

        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
    }

    public ConfirmStatusDialog(BasePresenter presenter) {
        super(presenter);
    }
}
