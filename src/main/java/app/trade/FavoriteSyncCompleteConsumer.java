package app.trade;

import com.pelnomex.QPP.apis.response.ApiResponse;

/**
 * Emits TRUE and completes on any response. The response content, even a failed one, is ignored.
 */
public final class FavoriteSyncCompleteConsumer implements gb.g_2 {

    public final db.f_2 emitter;

    public FavoriteSyncCompleteConsumer(db.f_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        final ApiResponse response = (ApiResponse) obj;
        final Boolean result = Boolean.TRUE;

        emitter.onNext(result);
        emitter.onComplete();
    }

}
