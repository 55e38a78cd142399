package app.trade;

/**
 * Forwards a failure to the emitter; the value must be a Throwable, otherwise the cast throws.
 */
public final class ErrorPropagator implements gb.g_2 {
    public final db.f_2 emitter;

    public ErrorPropagator(db.f_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.emitter.onError((Throwable) obj);
    }
}
