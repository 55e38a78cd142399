/*
 * Reports success to the favorite sync stream: each response it receives, whatever its content,
 * makes it emit TRUE and then complete the emitter it was built with.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.apis.response.ApiResponse;

public final class FavoriteSyncCompleteConsumer implements Consumer {

    public final FlowableEmitter emitter;

    public FavoriteSyncCompleteConsumer(FlowableEmitter emitter) {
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
