/*
 * Makes a run of text clickable. Tapping it opens the profile of the exchange target user, read
 * from the owning error dialog's exception, and then dismisses that dialog. The span is drawn in a
 * themed color and without the default underline.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public final class ExchangeErrorUserLinkSpan extends ClickableSpan {

    public final ExchangeErrorDialog owner;
    public final Context context;

    public ExchangeErrorUserLinkSpan(ExchangeErrorDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The activity is resolved from the clicked view's context, not from the stored `context`;
        // the stored one is used only for the draw color.
        UserInfoActivity.startWithUserId(
                ScreenUtils.findActivity(view.getContext()),
                owner.exception.getExchangeTargetUID());

        owner.dismissDialog();
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(ColorUtils.getAttrColor(context, R.attr.exchange_error_dialog_foreground_color_span));
        paint.setUnderlineText(false);
    }
}
