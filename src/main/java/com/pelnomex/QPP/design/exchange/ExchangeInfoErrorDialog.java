/*
 * A result dialog for ExchangeInfoActivity built from a network error; cancelling it dismisses the
 * dialog and then finishes that activity, so closing the error also leaves the exchange screen.
 */
package com.pelnomex.QPP.design.exchange;

import android.view.View;

import com.pelnomex.QPP.design.alert.dialog.ExchangeResultDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ExchangeInfoErrorDialog extends ExchangeResultDialog {

    public final ExchangeInfoActivity activity;

    public ExchangeInfoErrorDialog(ExchangeInfoActivity activity, MemberPresenter presenter, SocketException error) {
        super(presenter, error);
        this.activity = activity;
    }

    @Override
    public final void onCancelClick(View v) {
        dismissDialog();
        activity.finish();
    }
}
