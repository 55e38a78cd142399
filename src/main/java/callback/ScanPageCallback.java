package callback;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.ScannerState;

/** What the scan page's dialogs and results tell it: a mode picked, a dialog closed, a voucher used. */
public interface ScanPageCallback {

    void onScanClosed();

    void changeScanState(ScannerState state, boolean isSpecify);

    void showUseVoucherSuccess(QrCode qrCode);
}
