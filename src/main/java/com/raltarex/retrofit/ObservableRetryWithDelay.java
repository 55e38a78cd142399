package com.raltarex.retrofit;

import db.m_2;
import db.r_2;

import gb.o_2;

import java.util.concurrent.TimeUnit;

public class ObservableRetryWithDelay implements o_2<m_2<? extends Throwable>, m_2<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public ObservableRetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public m_2<?> apply_2(m_2<? extends Throwable> observable) throws Exception {
        return observable
            .flatMap(new o_2<Throwable, r_2<?>>() {
                @Override
                public r_2<?> apply_2(Throwable throwable) throws Exception {
                    //允许尝试maxRetries次,每次延迟retryDelayMillis毫秒
                    if (++retryCount < maxRetries) {
                        return m_2.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    }
                    return m_2.error(throwable);
                }
            });
    }
}
