/*
 * Passes a received Throwable to the wrapped FlowableEmitter's onError; used as a doOnError hook
 * so an inner stream's failure terminates the emitter's Flowable.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

public final class ErrorForwarder implements Consumer {
    public final FlowableEmitter emitter;

    public ErrorForwarder(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        emitter.onError(throwable);
    }

}
