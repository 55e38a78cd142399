/*
 * Scan callbacks: a QrCode when a code is detected and again when it is scanned, a DexException or
 * a SocketException on failure, and a Product to show.
 */
package app.scan;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

public interface ScanResultView extends BaseCallback
{
    void onQrCodeDetected(QrCode qrCode);

    void onQrCodeScanned(QrCode qrCode);

    void onScanError(DexException digException);

    void onScanNetworkError(SocketException socketException);

    void showProduct(Product product);
}
