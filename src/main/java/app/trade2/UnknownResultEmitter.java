/*
 * Turns the presenter's fetch for an UnknownResult into a Flowable that yields one SuccessResponse
 * when the fetch completes, or fails with the fetch's error. Items the fetch itself emits are not
 * passed on.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.beans.UnknownResult;

public final class UnknownResultEmitter implements FlowableOnSubscribe<SuccessResponse> {
    public final ProductLoader presenter;

    public final UnknownResult result;

    public UnknownResultEmitter(final ProductLoader presenter,
                                final UnknownResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void subscribe(final FlowableEmitter<SuccessResponse> emitter) throws Exception {
        // The error hook hands the failure to the outer emitter before the bare inner subscribe's
        // own error handling sees it.
        presenter.fetchUnknownResult(result)
                .doOnError(new UnknownResultErrorConsumer(emitter))
                .doOnComplete(new UnknownResultCompleteAction(emitter))
                .subscribe();
    }
}
