package com.pelnomex.QPP.design.alert.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ColorUtils;

public class OptionalTextDialog extends ActionDialogBase<MemberPresenter> {
    public final boolean useIconLayout;
    public final boolean showAction;
    public String message;

    /**
     * With a message: no action button and the plain resource set. A null or empty message still
     * falls back to the default title.
     */
    public OptionalTextDialog(@NonNull MemberPresenter memberPresenter, String message) {
        super(memberPresenter);
        this.showAction = false;
        this.useIconLayout = false;
        this.message = message;
    }

    /**
     * Here message stays null, so the default title is always used. Both flags are true, and every
     * constructor sets the two flags to the same value.
     */
    public OptionalTextDialog(@NonNull MemberPresenter memberPresenter) {
        super(memberPresenter);
        this.useIconLayout = true;
        this.showAction = true;
    }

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
        return !showAction;
    }

    @Override
    public final void bindContent(View view) {
        setIconResource(useIconLayout ? 2131231453 : 2131231452);
        setMessageColor(ColorUtils.getThemeColor(view.getContext(), useIconLayout ? 2130969399 : 2130969471));
        setMessage(StringResourcesKt.getLocalizedString(useIconLayout ? 2131822057 : 2131821114));
        // TextUtils.isEmpty treats null and "" alike, and both fall back to the default title.
        setTitle(TextUtils.isEmpty(message) ? StringResourcesKt.getLocalizedString(useIconLayout ? 2131822161 : 2131821057) : message);
        if (useIconLayout) {
            // Only the icon layout takes the resources chosen by showAction. The plain layout
            // skips to the fixed secondary resources below.
            setSecondaryText(StringResourcesKt.getLocalizedString(showAction ? 2131821193 : 2131820845));
            setSecondaryBackground(showAction ? 2131231634 : 2131231648);
            setSecondaryTextColor(showAction ? 2131099900 : 2131099910);
            if (showAction) {
                setPrimaryText(StringResourcesKt.getLocalizedString(2131820784));
                setPrimaryBackground();
                setPrimaryTextColor();
                return;
            }
            return;
        }
        setSecondaryText(StringResourcesKt.getLocalizedString(2131820845));
        setSecondaryBackground(2131231648);
        setSecondaryTextColor(2131099910);
    }
}
