/*
 * Extends ActionDialogBase with only two overrides: bindContent sets the message from a string
 * resource, and onConfirmClick dismisses the dialog and then opens the system's details screen for
 * this app's package.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

/** Asks for a refused permission (type 0: the camera); confirm opens the app's system settings. */
public final class PermissionDialogAdapter extends ActionDialogBase<BasePresenter> {

    public final int type;

    public PermissionDialogAdapter(BasePresenter presenter, int type) {
        super(presenter);
        this.type = type;
    }

    @Override
    public void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.permission_dialog_camera_message));
    }

    @Override
    public void onConfirmClick(View view) {
        dismissDialog();
        Activity activity = getHostActivity();
        // Without a host activity there is nothing to start the intent from, so the dialog only
        // closes.
        if (activity != null) {
            // The package URI built from getPackageName points the settings screen at this app.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
