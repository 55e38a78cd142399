package app.trade;

import app.flow.Flowable;
import app.functions.Action2;
import app.schedulers.IoScheduler;

import io.reactivex.BackpressureStrategy;

public final class TrailingSyncAction implements Action2 {

    @Override
    public final void run() throws Exception {
        // Starts the transaction sync on io without waiting. Its results and errors are not
        // observed.
        Flowable.create(new TransactionSyncTaskSource(), BackpressureStrategy.BUFFER).subscribeOn(IoScheduler.io)
                .subscribe();
    }
}
