package app.trade2;

import com.pelnomex.QPP.apis.response.SuccessResponse;

public final class UnknownResultCompleteAction implements gb.a_2 {
    public final db.f_2 emitter;

    public UnknownResultCompleteAction(final db.f_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void run() throws Exception {
        // One SuccessResponse must be emitted before completion, because a value sent after
        // completion is lost.
        emitter.onNext(new SuccessResponse());
        emitter.onComplete();
    }
}
