/*
 * Keeps a confirm button's enabled state equal to a checkbox's checked state. The target is
 * NftExportFragment for kind 0 and VendorInfoDialog for any other kind.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public ToggleCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Also fires on changes made in code, so NftExportFragment's setChecked(false) on back
        // disables its confirm button.
        switch (kind) {
            case 0: {
                ((NftExportFragment) target).confirmButton.setEnabled(isChecked);
                break;
            }
            default: {
                VendorInfoDialog dialog = (VendorInfoDialog) target;
                dialog.confirmButton.setEnabled(isChecked);
                break;
            }
        }
    }
}
