/*
 * A retryWhen handler for Flowable that resubscribes after retryDelayMillis up to maxRetries
 * times, then passes the next error downstream.
 */
package com.raltarex.retrofit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryWithDelay implements Function<Flowable<? extends Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Publisher<?> apply(Flowable<? extends Throwable> observable) throws Exception {
        // The counter is a field shared by every chain built from this instance, and it restarts
        // at zero on each apply call.
        retryCount = 0;
        return observable
            .flatMap(new Function<Throwable, Publisher<?>>() {
                @Override
                public Publisher<?> apply(Throwable throwable) throws Exception {
                    // Delay is in milliseconds.
                    if (++retryCount <= maxRetries) {
                        // With maxRetries 2, errors one and two give counts 1 and 2 and are
                        // retried. Error three gives 3 and is emitted, so the source runs three
                        // times. With maxRetries 0, the first error fails.
                        return Flowable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    }
                    return Flowable.error(throwable);
                }
            }, false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}
