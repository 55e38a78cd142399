/*
 * Reads trade data from the database. As a Flowable source, it emits the transaction info once and
 * completes. As a mapping function, it wraps the WAIT_ACCEPT trade list in a single-item Flowable.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.AcceptStatus;

public final class TradeListFunction implements Function<AcceptStatus, Flowable>, FlowableOnSubscribe {
    @Override
    public void subscribe(final FlowableEmitter emitter) throws Exception {
        emitter.onNext(DataBase.edit().getTransactionInfo());
        emitter.onComplete();
    }

    @Override
    public Flowable apply(final AcceptStatus status) throws Exception {
        // The query runs when apply is called, not when the returned Flowable is subscribed.
        return Flowable.just(DataBase.edit().getTradeListByStatus(AcceptStatus.WAIT_ACCEPT));
    }
}
