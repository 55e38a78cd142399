/*
 * Bottom-sheet style error dialog that shows a title, a message taken from a string or a
 * DexException, and one button that dismisses it. Its size is chosen by screen orientation, and
 * the title falls back to a localized default when none is given.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.ConfigurableDialogFragment.DialogConfig;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import uiutils.ScreenUtils;

public class ErrorDialog extends DialogConfig {

    /**
     * The string and single-exception constructors leave this empty, so onViewReady shows the
     * localized default title for them.
     */
    public String title = "";
    public String message = "";
    public TextView titleView;
    public TextView messageView;
    public Button okButton;

    public ErrorDialog(String error) {
        message = error;
    }

    public ErrorDialog(DexException exception) {
        message = exception.getMessage();
    }

    public ErrorDialog(DexException exception, String title) {
        message = exception.getMessage();
        this.title = title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.error_dialog;
    }


    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final void setSize(int width, int height) {
        // The passed width and height are ignored: landscape uses a fixed dimension for width with
        // wrap-content height, and portrait uses fixed dimensions for both.
        Context context = ScreenUtils.getDisplayContext(getHostActivity());
        if (ScreenUtils.isLandscape(context)) {
            // Landscape reads its width from the host activity's resources, while portrait reads
            // both sizes from the display context's resources.
            width = getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3);
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            applyLayoutParams(width, height);
        } else {
            Resources resources = context.getResources();
            width = resources.getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_2);
            height = resources.getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params);
            applyLayoutParams(width, height);
        }
    }

    @Override
    public final void onViewReady(View view) {
        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.message_text);
        okButton = view.findViewById(R.id.main_button);

        titleView.setText(TextUtils.isEmpty(title) ? StringResourcesKt.getLocalizedString(R.string.error_dialog_text) : title);
        messageView.setText(message);
        okButton.setOnClickListener(v -> dismissDialog());
    }
}
