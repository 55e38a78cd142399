/*
 * Makes part of the exchange result title clickable. A tap opens the user info screen for the
 * dialog's result target uid, and the span draws in the accent color with no underline.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import uiutils.ActivityUtils;
import uiutils.ColorUtils;

public final class UserLinkSpan extends ClickableSpan {
    public final ExchangeResultDialog dialog;
    public final Context context;

    public UserLinkSpan(ExchangeResultDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The activity comes from the tapped widget's context. The context stored at construction
        // is used only for the draw color.
        Context context = widget.getContext();
        Activity activity = ActivityUtils.getActivity(context);
        UserInfoActivity.startWithUserId(activity, dialog.result.getTargetUid());
        if (!dialog.success) {
            //如果交換失敗,則點完連結後要將彈窗關閉
            dialog.dismissDialog();
        }
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ColorUtils.getColor(context, R.attr.colorAccent));
        ds.setUnderlineText(false);
    }
}
