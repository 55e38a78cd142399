/*
 * Function that checks a scannable QR code and, for the NONE and DISPLAY_COMMODITY scan states,
 * loads its identity card. It then continues with TradeStepFunction, which is created with this
 * handler, the code and step 1. Codes with scanning disabled fail with -45, and codes in any other
 * state fail with -23.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.BackpressureStrategy;

public final class ScanResultHandler implements Function {
    public final TransferSocketBase presenter;

    public ScanResultHandler(TransferSocketBase productServiceGateway) {
        this.presenter = productServiceGateway;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        QrCode qrCode = (QrCode) obj;
        // The enabled check comes before the state switch, so a disabled code fails with -45 even
        // when its state is unsupported.
        if (!qrCode.isEnableScan()) {
            throw new DexException(-45);
        }
        switch (qrCode.getScanState()) {
            case NONE:
            case DISPLAY_COMMODITY:
                {
                    Flowable source = Flowable.create(new IdentifyCardFetcher(qrCode), BackpressureStrategy.BUFFER);
                    TradeStepFunction step = new TradeStepFunction(this, qrCode, 1);
                    int bufferSize = Flowable.bufferSize();
                    return source.flatMap(step, false, bufferSize, bufferSize);
                }
            default:
                // Every scan state not listed above ends the flow with error -23.
                throw new DexException(-23);
        }
    }
}
