/*
 * Offers a menu of scan actions as buttons that all share one ClickDelegate. The user-info button
 * is hidden when hideSecondary is set, and the lookup button is always hidden. On dismissal, if
 * scannerState was never set, the callback receives a null state with hideSecondary as its flag.
 * The callback is then cleared.
 */
package com.pelnomex.QPP.design.alert.dialog.scan;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import click.ClickDelegate;
import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.enums.ScannerState;

public final class ScannerActionDialog extends ConfigurableDialogFragment.DialogConfig {
    public ScanResultCallback callback;
    public final boolean hideSecondary;
    public ScannerState scannerState;

    @SuppressLint("NonConstantResourceId")
    public final ClickDelegate clickListener = new ClickDelegate(this, 3);

    public ScannerActionDialog(ScanResultCallback callback, boolean hideSecondary) {
        this.callback = callback;
        this.hideSecondary = hideSecondary;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.scanner_action_dialog;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        // Touching outside closes the dialog only when the dialog is cancelable.
        return isCancelable();
    }

    @Override
    public final void onDismissed() {
        // A non-null scannerState suppresses this report, so onDismissed then sends no result.
        if (scannerState == null) {
            callback.onResult(null, hideSecondary);
        }

        // Clearing the reference drops the dialog's hold on the caller after the first dismissal.
        callback = null;
    }

    @Override
    public final void onViewReady(View view) {
        Button selloutBtn = view.findViewById(R.id.scan_amount_btn);
        Button bookingBtn = view.findViewById(R.id.pay_entry_btn);
        Button addUserBtn = view.findViewById(R.id.show_add_user_dialog);
        Button addProductBtn = view.findViewById(R.id.product_selector_add_product_button);
        Button addProductExistUserBtn = view.findViewById(R.id.show_user_info_from_qrcode);
        Button lookUpBtn = view.findViewById(R.id.product_lock_button);
        Button userInfoBtn = view.findViewById(R.id.show_user_info_dialog);

        selloutBtn.setOnClickListener(clickListener);
        bookingBtn.setOnClickListener(clickListener);
        addUserBtn.setOnClickListener(clickListener);
        addProductBtn.setOnClickListener(clickListener);
        addProductExistUserBtn.setOnClickListener(clickListener);
        lookUpBtn.setOnClickListener(clickListener);

        if (hideSecondary) {
            userInfoBtn.setVisibility(View.GONE);
        } else {
            userInfoBtn.setOnClickListener(clickListener);
        }
        // The lookup button is hidden after its listener is attached, so it stays hidden whatever
        // hideSecondary is.
        lookUpBtn.setVisibility(View.GONE);
    }

    public interface ScanResultCallback {
        void onResult(ScannerState state, boolean isCanceled);
    }
}
