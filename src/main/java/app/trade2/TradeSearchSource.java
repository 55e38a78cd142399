/*
 * Filters the trade list by a query and emits the updated result once. The same TradeSearchResult
 * instance is changed in place: it gets the query and the filtered list from the database, and its
 * empty groups are cleared before it is emitted.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.DataBase;

public final class TradeSearchSource implements FlowableOnSubscribe<TradeSearchResult> {

    public final TradeSearchResult result;
    public final String query;

    public TradeSearchSource(String query, TradeSearchResult result) {
        this.result = result;
        this.query = query;
    }

    @Override
    public final void subscribe(FlowableEmitter<TradeSearchResult> emitter) throws Exception {
        TradeSearchResult result = this.result;
        // A null result returns without emitting or completing, so subscribers receive no signal.
        if (result == null) return;

        String query = this.query;
        result.setQuery(query);
        result.setQueryList(DataBase.edit().filterTradeList(query, result));
        result.clearEmptyGroup();

        emitter.onNext(result);
        emitter.onComplete();
    }
}
