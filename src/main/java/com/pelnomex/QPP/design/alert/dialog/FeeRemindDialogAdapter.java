package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.TextView;

import com.pelnomex.QPP.R;

import app.dialog.ConfigurableDialogFragment.DialogConfig;

/**
 * Tells what a launch costs: a free launch while any is left, otherwise 20 QPP Coin. OK closes it.
 */
public final class FeeRemindDialogAdapter extends DialogConfig {

    @Override
    public final int getLayoutRes() {
        return R.layout.message_dialog3;
    }

    @Override
    public final void onViewReady(View view) {
        TextView messageView = view.findViewById(R.id.message_view);
        messageView.setText(R.string.launch_fee_remind);
        view.findViewById(R.id.ok_button).setOnClickListener(v -> dismissDialog());
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }
}
