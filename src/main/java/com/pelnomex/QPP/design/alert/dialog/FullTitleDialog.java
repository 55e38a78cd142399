/*
 * Shows a single message with an OK button that dismisses it. The dialog is cancelable, and its
 * width is capped by a dimension.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;

import app.dialog.ConfigurableDialogFragment.DialogConfig;

public final class FullTitleDialog extends DialogConfig {

    public final String message;

    public FullTitleDialog(String message) {
        this.message = message;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.message_dialog3;
    }

    @Override
    public final void onViewReady(View view) {
        final TextView messageView = (TextView) view.findViewById(R.id.message_view);
        final Button confirmButton = (Button) view.findViewById(R.id.ok_button);
        messageView.setText(message);
        // The method reference routes clicks to onClick, which ignores any view but the OK button.
        confirmButton.setOnClickListener(this::onClick);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    public void onClick(View view) {
        if (view.getId() != R.id.ok_button) {
            return;
        }
        dismissDialog();
    }

    @Override
    public final void setSize(int width, int height) {
        // The dimension caps the given width, with the height passed through. Without a host
        // activity the width is WRAP_CONTENT.
        int maxWidth = getHostActivity() != null ? getHostActivity().getResources().getDimensionPixelSize(R.dimen.clickable_message_dialog_apply_layout_params) : ViewGroup.LayoutParams.WRAP_CONTENT;
        applyLayoutParams(Math.min(width, maxWidth), height);
    }
}
