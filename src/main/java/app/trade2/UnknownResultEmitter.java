package app.trade2;

import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.beans.UnknownResult;

public final class UnknownResultEmitter implements db.g_2<SuccessResponse> {
    public final ProductLoader presenter;

    public final UnknownResult result;

    public UnknownResultEmitter(final ProductLoader presenter,
                                final UnknownResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void a(final db.f_2<SuccessResponse> emitter) throws Exception {
        // Errors go through UnknownResultErrorConsumer to emitter.onError.
        // UnknownResultCompleteAction emits a SuccessResponse and then completes.
        presenter.fetchUnknownResult(result)
                .d(new UnknownResultErrorConsumer(emitter))
                .c(new UnknownResultCompleteAction(emitter))
                .l();
    }
}
