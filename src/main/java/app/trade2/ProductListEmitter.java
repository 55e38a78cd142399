/*
 * Completion action that emits the accumulated filtered list as one item and then completes the
 * emitter. It must run only after every product has been added to that list.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Action;

import java.util.ArrayList;

public final class ProductListEmitter implements Action {

    public final FlowableEmitter emitter;
    public final ArrayList filtered;

    public ProductListEmitter(FlowableEmitter emitter, ArrayList filtered) {
        this.emitter = emitter;
        this.filtered = filtered;
    }

    @Override
    public final void run() throws Exception {
        emitter.onNext(filtered);
        emitter.onComplete();
    }
}
