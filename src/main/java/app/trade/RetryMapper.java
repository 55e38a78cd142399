package app.trade;

import functions.Function3;
import rx.Flowable;
import schedulers.Schedulers;

/**
 * Mode 0 rewires the error stream through ChatSyncRetryMapper. Any other mode decides per error
 * and needs a BlockChainMapper owner.
 */
public final class RetryMapper implements Function3 {
    public final Object owner;
    public final int mode;

    public RetryMapper(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object errors) {
        switch (mode) {
            case 0:
                Flowable<Object> flowable = (Flowable<Object>) errors;
                Function3<Object, Flowable<?>> mapper = new ChatSyncRetryMapper(this);
                return flowable.f(mapper, false, Flowable.a_5, Flowable.a_5);
            default:
                Throwable throwable = (Throwable) errors;
                Flowable f;
                BlockChainMapper mapper1 = (BlockChainMapper) owner;
                // Once the chain is complete the throwable is handed on; otherwise the next
                // attempt waits 10000 ms.
                if (mapper1.chain.isComplete()) {
                    f = Flowable.h(throwable);
                } else {   //延迟10秒
                    f = Flowable.p(10000L, Schedulers.b);
                }
                return f;
        }
    }

}
