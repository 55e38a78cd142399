/*
 * Clears the amount dialog's error state whenever the amount field gains or loses focus, by
 * reactivating the input and hiding the hint that ActionClickListener shows.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.view.View;

public final class AmountFocusListener implements View.OnFocusChangeListener {
    public final AppLinkAmountDialogAdapter owner;

    public AmountFocusListener(AppLinkAmountDialogAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppLinkAmountDialogAdapter adapter = this.owner;
        adapter.amountInput.setActivated(true);
        adapter.errorText.setVisibility(View.GONE);
    }
}
