/*
 * Receives the chain deposit info from the "getExportFee" call and pairs it with the target NFT.
 * The result goes as one ExportInfo into a Flowable emitter owned by the caller.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;

import io.reactivex.FlowableEmitter;

public final class ExportFeeSubscriber extends SimpleSubscriber<ChainDepositInfo> {
    public final FlowableEmitter<ExportInfo> emitter;
    public final NFT target;

    public ExportFeeSubscriber(final FlowableEmitter<ExportInfo> emitter, final NFT target) {
        super("getExportFee");
        this.emitter = emitter;
        this.target = target;
    }

    /**
     * Only the success path touches the emitter; failures go to SimpleSubscriber's handling, which
     * is not overridden here.
     */
    @Override
    public void onSuccess(final ChainDepositInfo any) {
        // Emits exactly one ExportInfo, built from the target and the fee, and then completes the
        // emitter.
        emitter.onNext(ExportInfo.create(target, any));
        emitter.onComplete();
    }
}
