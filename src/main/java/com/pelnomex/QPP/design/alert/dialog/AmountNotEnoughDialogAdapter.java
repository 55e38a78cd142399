/*
 * Configures a one-button notice on the ActionDialogBase pattern: the primary button is hidden,
 * bindContent fills only the message, and the cancel button dismisses the dialog and then runs the
 * caller's Runnable.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;

/** Tells that the selected product has too few left for the scanned code; closing it runs onClosed. */
public final class AmountNotEnoughDialogAdapter extends ActionDialogBase<BasePresenter> {

    public final Runnable onClosed;

    public AmountNotEnoughDialogAdapter(BasePresenter presenter, Runnable onClosed) {
        super(presenter);
        this.onClosed = onClosed;
    }

    @Override
    public boolean hidePrimaryButton() {
        return true;
    }

    @Override
    public void bindContent(View view) {
        setMessage(StringResourcesKt.getLocalizedString(R.string.amount_not_enough_dialog_message));
    }

    @Override
    public void onCancelClick(View view) {
        dismissDialog();
        // Dismissal comes first, so the callback runs with the dialog already told to close.
        onClosed.run();
    }
}
