package app.trade;

import functions.Consumer2;
import rx.Emitter2;

/**
 * Passes each throwable it receives to the wrapped emitter as its error; any other value fails the
 * cast.
 */
public final class ErrorForwarder implements Consumer2 {
    public final Emitter2 emitter;

    public ErrorForwarder(Emitter2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        emitter.onError(throwable);
    }

}
