package app.trade;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.BackpressureStrategy;

public final class ScanResultHandler implements gb.o_2 {
    public final ProductServiceGateway presenter;

    public ScanResultHandler(ProductServiceGateway productServiceGateway) {
        this.presenter = productServiceGateway;
    }

    @Override
    public final Object apply_2(Object obj) throws Exception {
        QrCode qrCode = (QrCode) obj;
        // A disabled scan is rejected with -45 before the scan state is looked at.
        if (!qrCode.isEnableScan()) {
            throw new DexException(-45);
        }
        // Only NONE and DISPLAY_COMMODITY continue; every other state throws -23.
        switch (qrCode.getScanState()) {
            case NONE:
            case DISPLAY_COMMODITY:
                {
                    db.e_2 source = db.e_2.a(new CommodityScanSource(qrCode), BackpressureStrategy.BUFFER);
                    // The step function gets this handler, the QR code and a type of 1.
                    TradeStepFunction step = new TradeStepFunction(this, qrCode, 1);
                    int bufferSize = db.e_2.a_5;
                    return source.f(step, false, bufferSize, bufferSize);
                }
            default:
                throw new DexException(-23);
        }
    }
}
