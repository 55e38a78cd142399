package app.trade;

/**
 * Answers the owning emitter with TRUE and completes it, whatever value arrives.
 */
public final class SyncCompleteHandler implements gb.g_2 {
    public final db.f_2 owner;

    public SyncCompleteHandler(db.f_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.owner.onNext(Boolean.TRUE);
        this.owner.onComplete();
    }
}
