/*
 * Builds error-driven streams whose meaning depends on mode. Mode 0 takes a Flowable of errors and
 * flatMaps each through ChatSyncRetryMapper. Any other mode takes one Throwable: if the owner
 * BlockChainMapper's chain is complete, it emits that throwable as an ordinary item; otherwise it
 * emits a single tick after ten seconds on the computation scheduler.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;


public final class RetryMapper implements Function {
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
                Function<Object, Flowable<?>> mapper = new ChatSyncRetryMapper(this);
                return flowable.flatMap(mapper, false, Flowable.bufferSize(), Flowable.bufferSize());
            default:
                Throwable throwable = (Throwable) errors;
                Flowable f;
                BlockChainMapper mapper1 = (BlockChainMapper) owner;
                if (mapper1.chain.isComplete()) {
                    f = Flowable.just(throwable);
                } else {   //延迟10秒
                    f = Flowable.timer(10000L, TimeUnit.MILLISECONDS, Schedulers.computation());
                }
                return f;
        }
    }

}
