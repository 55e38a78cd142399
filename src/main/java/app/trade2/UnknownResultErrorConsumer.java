/*
 * Passes any error from an inner stream on to the outer Flowable emitter, so the outer stream
 * fails with the same throwable.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

public final class UnknownResultErrorConsumer implements Consumer<Throwable> {
    public final FlowableEmitter emitter;

    public UnknownResultErrorConsumer(final FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        emitter.onError(throwable);
    }
}
