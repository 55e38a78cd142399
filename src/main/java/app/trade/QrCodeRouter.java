/*
 * Routes a decoded QR code by its type ordinal. Types 0, 1 and 2 go to further reactive steps that
 * use the gateway. Types 3 and 4 pass through unchanged. Any higher type is checked against the
 * scanner state and the scanned text, and it is rejected with DexException(-23) unless that check
 * passes.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductRules;

import java.util.regex.Pattern;

public final class QrCodeRouter implements Function {
    public final TransferSocketBase gateway;
    public final ScannerState scannerState;
    /**
     * The raw scanned string; only the EXPORT_NFT check reads it.
     */
    public final String scannedText;

    public QrCodeRouter(TransferSocketBase gateway, ScannerState scannerState, String scannedText) {
        this.gateway = gateway;
        this.scannerState = scannerState;
        this.scannedText = scannedText;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        QrCode qrCode = (QrCode) obj;
        // Cases are ordinals of the QR code type.
        int type = qrCode.getType().ordinal();
        // Stays false unless one scanner-state check below sets it, so unlisted states are always
        // rejected.
        boolean valid = false;
        switch (type) {
            case 0:
                {
                    // The scan state is emitted, not the QR code; ScanStateMapper receives the QR
                    // code separately.
                    Flowable source = Flowable.just(qrCode.getScanState());
                    ScanStateMapper router = new ScanStateMapper(gateway, qrCode);
                    int bufferSize = Flowable.bufferSize();
                    // Flat-mapping over a single-item Flowable runs the mapper once and returns
                    // its flow.
                    return source.flatMap(router, false, bufferSize, bufferSize);
                }
            case 1:
                {
                    Flowable source = Flowable.just(qrCode);
                    ScanResultHandler handler = new ScanResultHandler(gateway);
                    int bufferSize = Flowable.bufferSize();
                    return source.flatMap(handler, false, bufferSize, bufferSize);
                }
            case 2:
                {
                    Flowable source = Flowable.just(qrCode);
                    QrLinkResolver resolver = new QrLinkResolver(gateway);
                    int bufferSize = Flowable.bufferSize();
                    return source.flatMap(resolver, false, bufferSize, bufferSize);
                }
            case 3:
            case 4:
                // Types 3 and 4 are passed on without any check.
                return Flowable.just(qrCode);
            default:
                switch (this.scannerState) {
                    case EXPORT_NFT:
                        // find() anchored only at the end accepts text that ends in "0x" followed
                        // by 40 hex digits, even with a prefix. "0x" with 40 hex digits passes,
                        // but 39 digits fail.
                        valid = Pattern.compile("0x[0-9a-fA-F]{40}$").matcher(this.scannedText).find();
                        break;
                    case TRADE_PRODUCT:
                        // The uid is turned into its decimal string before the phone-number check.
                        valid = ProductRules.isValidPhoneNumber(String.valueOf(qrCode.getUid()));
                        break;
                    case VENDOR_SHOWING:
                        // A vendor code is valid only when it carries app link info.
                        if (qrCode.getAppLinkInfo() != null) {
                            valid = true;
                        }
                        break;
                    default:
                        break;
                }
                if (!valid) {
                    throw new DexException(-23);
                }
                return Flowable.just(qrCode);
        }
    }
}
