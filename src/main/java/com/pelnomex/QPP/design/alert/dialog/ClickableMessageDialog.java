/*
 * Shows a title and a message whose URLs become tappable links, with one button that closes the
 * dialog. The caller sets title, message and presenter before the view is ready.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;
import storage.AppContextHolder;

public final class ClickableMessageDialog extends ConfigurableDialogFragment.DialogConfig {
    public String title, message;

    public MemberPresenter presenter;

    @Override
    public final int getLayoutRes() {
        return R.layout.clickable_message_dialog;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onViewReady(View v) {
        TextView titleView = v.findViewById(R.id.message_view_3);
        TextView messageView = v.findViewById(R.id.message_view_2);
        Button btn = v.findViewById(R.id.cancel_button_2);
        // An empty or null title falls back to a default localized title.
        titleView.setText(TextUtils.isEmpty(title) ? StringResourcesKt.getLocalizedString(R.string.clickable_message_dialog_text) : title);
        // A null message leaves the message view's text untouched.
        if (message != null){
            messageView.setText(MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(message)));
        }
        btn.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button_2) {
            dismissDialog();
        }
    }

    @Override
    public final void setSize(int width, int height) {
        // The application context stands in when no host activity is attached, so resources can
        // still be read.
        Context host = getHostActivity();
        if (host == null) {
            host = AppContextHolder.context;
        }
        Resources res = host.getResources();
        // The width is the smaller of the offered width and the cap; for example, 1080 offered
        // against a 900 cap gives 900. The height passes through unchanged.
        applyLayoutParams(Math.min(width, res.getDimensionPixelSize(R.dimen.clickable_message_dialog_apply_layout_params)), height);
    }
}
