/*
 * Configures a hint dialog from the camera_hint_dialog layout. It hides the simple content text
 * and routes confirm-button clicks through a RoutedClickListener. The supplied camera callback
 * runs every time dismissDialog is called.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.pelnomex.QPP.R;

import app.dialog.ConfigurableDialogFragment;
import app.listeners.RoutedClickListener;

public final class CameraHintDialog extends ConfigurableDialogFragment.DialogConfig {
    public final Runnable cameraControl;

    public CameraHintDialog(Runnable cameraControl) {
        this.cameraControl = cameraControl;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.camera_hint_dialog;
    }

    @Override
    public final void onViewReady(View view) {
        TextView contentView = view.findViewById(R.id.base_dialog_simple_content_text_view);
        contentView.setVisibility(View.GONE);
        Button confirm = view.findViewById(R.id.access_btn);
        confirm.setOnClickListener(new RoutedClickListener(this, 2));
    }

    @Override
    public final void dismissDialog() {
        // The callback runs before super.dismissDialog. If cameraControl is null, this line throws
        // and the base dismissal never happens.
        cameraControl.run();
        super.dismissDialog();
    }
}
