/*
 * Flat-map step for an updated trade. It saves the trade, reads the trades waiting for acceptance,
 * and emits the stored trade for the id given at construction on the main thread into
 * TradeChangeNotifier.
 */
package app.trade;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.enums.AcceptStatus;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class TradeAcceptor implements Function {

    public final boolean isComplete;
    public final long tradeId;

    public TradeAcceptor(SyncPresenter syncPresenter, long id, boolean isTradeComplete) {
        tradeId = id;
        isComplete = isTradeComplete;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Trade trade = (Trade) o;
        DataBase.edit().writeOrUpdateTrade(trade);
        // The waiting list is read after the write, so it already includes the saved trade.
        TradeSearchResult result = DataBase.edit().getTradeListByStatus(AcceptStatus.WAIT_ACCEPT);
        // The trade emitted is the one looked up by the constructor's id, not the incoming object.
        return Flowable.just(DataBase.edit().getTrade(tradeId))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new TradeChangeNotifier(this, result));
    }
}
