/*
 * Consumer that, for any value it receives, emits TRUE on the held emitter and then completes it;
 * the value itself is ignored.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

public final class SyncCompleteHandler implements Consumer {
    public final FlowableEmitter owner;

    public SyncCompleteHandler(FlowableEmitter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.owner.onNext(Boolean.TRUE);
        this.owner.onComplete();
    }
}
