/*
 * A retryWhen handler for Observable that waits retryDelayMillis before each resubscription and
 * emits the latest error once maxRetries attempts in total have failed.
 */
package com.raltarex.retrofit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ObservableRetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public ObservableRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable
            .flatMap(new Function<Throwable, ObservableSource<?>>() {
                // The counter lives in the function built per apply call, so each chain using this
                // handler counts from zero.
                private int retryCount;

                @Override
                public ObservableSource<?> apply(Throwable throwable) throws Exception {
                    //允许尝试maxRetries次,每次延迟retryDelayMillis毫秒
                    if (++retryCount < maxRetries) {
                        // With maxRetries 3, errors one and two give counts 1 and 2 and are each
                        // retried after the delay. Error three reaches 3, fails the test and is
                        // emitted, so the source runs three times. With maxRetries 1 or less, the
                        // first error goes straight through.
                        return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                }
            });
    }
}
