/*
 * Hands each Throwable it receives to the wrapped FlowableEmitter's onError, so a failure in an
 * inner subscription ends the Flowable that owns the emitter.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;


public final class ErrorEmitter implements Consumer {
    public final FlowableEmitter emitter;

    public ErrorEmitter(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        emitter.onError(throwable);
    }

}
