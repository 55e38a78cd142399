package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Passes any throwable it receives to the wrapped emitter's onError. The argument must be a
 * Throwable or the cast throws.
 */
public final class ErrorForwarder implements Consumer {
    public final FlowableEmitter val$a;

    public ErrorForwarder(FlowableEmitter emitter) {
        super();
        this.val$a = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        this.val$a.onError(((Throwable)o));
    }
}
