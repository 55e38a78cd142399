/*
 * When the wrapped stream completes, emits one SuccessResponse on the outer emitter and completes
 * it, turning a completion without items into a single result.
 */
package app.trade2;

import io.reactivex.functions.Action;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.apis.response.SuccessResponse;

public final class UnknownResultCompleteAction implements Action {
    public final FlowableEmitter emitter;

    public UnknownResultCompleteAction(final FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void run() throws Exception {
        emitter.onNext(new SuccessResponse());
        emitter.onComplete();
    }
}
