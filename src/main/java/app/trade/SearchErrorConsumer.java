package app.trade;

/**
 * Forwards the received value to the stored emitter as its error; the value must be a Throwable.
 */
public final class SearchErrorConsumer implements gb.g_2 {

    public final db.f_2 emitter;

    public SearchErrorConsumer(db.f_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object arg) throws Exception {
        Throwable throwable = (Throwable) arg;
        emitter.onError(throwable);
    }

}
