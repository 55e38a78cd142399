package com.raltarex.retrofit;

import db.e_2;

import gb.o_2;

import hd.b_2;

import lb.a_2;

public class RetryWithDelay implements o_2<e_2<? extends Throwable>, b_2<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public b_2<?> apply_2(e_2<? extends Throwable> observable) throws Exception {
        return observable
            .f(new o_2<Throwable, b_2<?>>() {
                @Override
                public b_2<?> apply_2(Throwable throwable) throws Exception {
                    // Delay is in milliseconds.
                    if (++retryCount < maxRetries) {
                        return e_2.p(retryDelayMillis, a_2.b);
                    }
                    return e_2.e(throwable);
                }
            }, false, e_2.a_5, e_2.a_5);
    }
}
