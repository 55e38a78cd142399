/*
 * Action run when a stream completes. It starts an UnsyncedUserUploader flow on the io scheduler
 * and neither waits for it nor observes its result.
 */
package app.trade;

import io.reactivex.functions.Action;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;


import io.reactivex.BackpressureStrategy;

public final class TrailingSyncAction implements Action {

    @Override
    public final void run() throws Exception {
        Flowable.create(new UnsyncedUserUploader(), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .subscribe();
    }
}
