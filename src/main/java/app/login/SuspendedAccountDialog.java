/*
 * A message dialog shown after a successful code check, whose hasLink follows the suspended flag.
 * Cancelling closes it and continues into AppLinkProcessActivity with the fragment's host intent
 * and the stored app-link info.
 */
package app.login;

import android.view.View;

import com.pelnomex.QPP.design.alert.dialog.MessageDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;

import app.state.ScanStateHolder;

public final class SuspendedAccountDialog extends MessageDialog {

    private final PinCodeFragment fragment;

    public SuspendedAccountDialog(PinCodeFragment fragment, MemberPresenter presenter, boolean suspended) {
        super(presenter);
        this.fragment = fragment;
        forEditing = true;
        hasLink = suspended;
    }

    @Override
    public final void onCancelClick(View view) {
        // The dialog is dismissed before the next activity is started.
        dismissDialog();
        AppLinkProcessActivity.startFromAppLink(getHostActivity(), fragment.getHostIntent(), ScanStateHolder.getInstance().appLinkInfo);
    }
}
