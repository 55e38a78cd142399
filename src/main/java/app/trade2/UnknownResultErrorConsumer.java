package app.trade2;

public final class UnknownResultErrorConsumer implements gb.g_2<Throwable> {
    public final db.f_2 emitter;

    public UnknownResultErrorConsumer(final db.f_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        // Ends the emitter with the same throwable it received.
        emitter.onError(throwable);
    }
}
