package app.trade;

import androidx.annotation.NonNull;

import app.functions.Consumer2;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

/**
 * Forwards each TransactionInfo to the given TransactionSyncSubscriber.
 */
public final class TransactionInfoForwarder implements Consumer2<TransactionInfo> {

    /**
     * Receives every TransactionInfo unchanged, one call per item, in arrival order.
     */
    public final TransactionSyncSubscriber downstream;

    public TransactionInfoForwarder(TransactionSyncSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void accept(@NonNull TransactionInfo i) throws Exception {
        // No filtering or copying; any exception from onNext propagates to the caller.
        downstream.onNext(i);
    }
}
