/*
 * Dialog that closes itself when the clickArea view in its layout is tapped; it has no text or
 * buttons of its own.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import app.dialog.ConfigurableDialogFragment.DialogConfig;

import com.pelnomex.QPP.R;

public final class DismissDialog extends DialogConfig implements View.OnClickListener {

    @Override
    public final int getLayoutRes() {
        return R.layout.dismiss_dialog;
    }

    @Override
    public final void onViewReady(View view) {
        // Registering this dialog as the listener sends that tap to onClick.
        view.findViewById(R.id.clickArea).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }
}
