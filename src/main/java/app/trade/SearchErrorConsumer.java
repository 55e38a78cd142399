/*
 * Forwards each error it receives to the emitter given at construction, so a failure in an inner
 * chain ends the outer stream, as in MarketSearchSource.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

public final class SearchErrorConsumer implements Consumer {

    public final FlowableEmitter emitter;

    public SearchErrorConsumer(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object arg) throws Exception {
        Throwable throwable = (Throwable) arg;
        emitter.onError(throwable);
    }

}
