package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;

/**
 * Emits whether any product search history is stored, then completes.
 */
public final class HistorySource implements FlowableOnSubscribe<Boolean> {

    @Override
    public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
        emitter.onNext(!DataBase.edit().getSearchProductHistories().isEmpty());
        emitter.onComplete();
    }
}
