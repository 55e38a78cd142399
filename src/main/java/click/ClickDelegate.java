package click;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerActionDialog;
import com.pelnomex.QPP.enums.ScannerState;

/**
 * Dispatches on kind like the listeners in app.listeners. Kind 3: a button of ScannerActionDialog
 * picks the scan mode, hands it to the dialog's callback and closes the dialog.
 */
public final class ClickDelegate implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                ScannerActionDialog dialog = (ScannerActionDialog) target;
                int id = view.getId();
                ScannerState state;
                if (id == R.id.scan_amount_btn) {
                    state = ScannerState.TRANSFER_COMMODITY;
                } else if (id == R.id.pay_entry_btn) {
                    state = ScannerState.PUNCH_TICKET;
                } else if (id == R.id.show_add_user_dialog) {
                    state = ScannerState.REQUEST_TRANSFER;
                } else if (id == R.id.product_selector_add_product_button) {
                    state = ScannerState.DISPLAY_COMMODITY;
                } else if (id == R.id.show_user_info_from_qrcode) {
                    state = ScannerState.DISPLAY_MARKET_EXCHANGE;
                } else if (id == R.id.product_lock_button) {
                    state = ScannerState.TRADE_PRODUCT;
                } else {
                    state = ScannerState.DISPLAY_PERSONAL_INFO;
                }
                // Set first, so onDismissed does not report a cancel as well.
                dialog.scannerState = state;
                if (dialog.callback != null) {
                    dialog.callback.onResult(state, dialog.hideSecondary);
                }
                dialog.dismissDialog();
                break;
            }
        }
    }
}
