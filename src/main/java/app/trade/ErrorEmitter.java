package app.trade;

import functions.Consumer2;
import rx.Emitter2;

/**
 * Forwards each throwable to the wrapped emitter as its error; the value must be a Throwable.
 */
public final class ErrorEmitter implements Consumer2 {
    public final Emitter2 emitter;

    public ErrorEmitter(Emitter2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        emitter.onError(throwable);
    }

}
