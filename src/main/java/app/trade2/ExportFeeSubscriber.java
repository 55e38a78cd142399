package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;

public final class ExportFeeSubscriber extends SimpleSubscriber<ChainDepositInfo> {
    public final ExportFeeHolder holder;

    public ExportFeeSubscriber(final ExportFeeHolder holder) {
        super("getExportFee");
        this.holder = holder;
    }

    @Override
    public void onSuccess(final ChainDepositInfo any) {
        // Emits exactly one ExportInfo, built from the holder's target and the fee, and then
        // completes the holder's emitter.
        holder.emitter.onNext(ExportInfo.create(holder.target, any));
        holder.emitter.onComplete();
    }
}
