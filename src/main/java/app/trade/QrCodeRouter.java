package app.trade;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ValidateUtils;

import java.util.regex.Pattern;

public final class QrCodeRouter implements gb.o_2 {
    public final ProductServiceGateway gateway;
    public final ScannerState scannerState;
    public final String scannedText;

    public QrCodeRouter(ProductServiceGateway gateway, ScannerState scannerState, String scannedText) {
        this.gateway = gateway;
        this.scannerState = scannerState;
        this.scannedText = scannedText;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        QrCode qrCode = (QrCode) obj;
        // Cases are ordinals of the QR code type.
        int type = qrCode.getType().ordinal();
        ProductServiceGateway gateway = this.gateway;
        boolean valid = false;
        switch (type) {
            case 0:
                {
                    // The scan state is emitted, not the QR code; ScanStateRouter receives the QR
                    // code separately.
                    db.e_2 source = db.e_2.h(qrCode.getScanState());
                    ScanStateRouter router = new ScanStateRouter(gateway, qrCode);
                    int bufferSize = db.e_2.a_5;
                    return source.f(router, false, bufferSize, bufferSize);
                }
            case 1:
                {
                    db.e_2 source = db.e_2.h(qrCode);
                    ScanResultHandler handler = new ScanResultHandler(gateway);
                    int bufferSize = db.e_2.a_5;
                    return source.f(handler, false, bufferSize, bufferSize);
                }
            case 2:
                {
                    db.e_2 source = db.e_2.h(qrCode);
                    QrLinkResolver resolver = new QrLinkResolver(gateway);
                    int bufferSize = db.e_2.a_5;
                    return source.f(resolver, false, bufferSize, bufferSize);
                }
            // Types 3 and 4 pass through with no checks.
            case 3:
            case 4:
                return db.e_2.h(qrCode);
            default:
                switch (this.scannerState) {
                    case EXPORT_NFT:
                        // find() with "$" accepts text that ends in "0x" plus 40 hex digits, even
                        // if other text comes before it.
                        valid = Pattern.compile("0x[0-9a-fA-F]{40}$").matcher(this.scannedText).find();
                        break;
                    case TRADE_PRODUCT:
                        // The uid is checked as a phone number in its decimal text form.
                        valid = ValidateUtils.isValidPhoneNumber(String.valueOf(qrCode.getUid()));
                        break;
                    case VENDOR_SHOWING:
                        if (qrCode.getAppLinkInfo() != null) {
                            valid = true;
                        }
                        break;
                    // Any other scanner state leaves valid false, so the code is rejected below.
                    default:
                        break;
                }
                // A failed check throws DexException(-23) and stops the flow.
                if (!valid) {
                    throw new DexException(-23);
                }
                return db.e_2.h(qrCode);
        }
    }
}
