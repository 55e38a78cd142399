/*
 * Loads one trade by id and emits it with completion only when the lookup returns a trade.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.safetrade.Trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class TradeLoader implements FlowableOnSubscribe<Trade> {
    public final long tradeMid;

    public TradeLoader(long tradeMid) {
        this.tradeMid = tradeMid;
    }

    @Override
    public final void subscribe(FlowableEmitter<Trade> emitter) throws Exception {
        Trade trade = DataBase.edit().getTrade(tradeMid);
        // A null trade emits nothing, so TRADE_CHANGED listeners are never called with null.
        if (trade != null) {
            emitter.onNext(trade);
            emitter.onComplete();
        }
    }
}
