/*
 * Stops the back key from cancelling a dialog whose config says it is not cancelable, and leaves
 * every other key to the dialog's normal handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final ConfigurableDialogFragment dialog;

    public DialogKeyListener(ConfigurableDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Returning true consumes the event; both key-down and key-up of the back key arrive here.
        return !this.dialog.config.isCancelableOnTouchOutside();
    }
}
