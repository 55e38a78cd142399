/*
 * Consumer that forwards each throwable it gets to a FlowableEmitter as onError, so a failure in
 * an inner flow fails the outer Flowable.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

public final class ErrorPropagator implements Consumer {
    public final FlowableEmitter emitter;

    public ErrorPropagator(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.emitter.onError((Throwable) obj);
    }
}
