/*
 * Lets a TransactionSyncSubscriber act as an RxJava Consumer by handing each TransactionInfo
 * straight to its onNext, on whichever thread calls accept.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;


import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

/**
 * Forwards each TransactionInfo to the given TransactionSyncSubscriber.
 */
public final class TransactionInfoForwarder implements Consumer<TransactionInfo> {

    public final TransactionSyncSubscriber downstream;

    public TransactionInfoForwarder(TransactionSyncSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void accept(@NonNull TransactionInfo i) throws Exception {
        downstream.onNext(i);
    }
}
