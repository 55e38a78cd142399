/*
 * Forwards any error from the market search chain to the outer emitter, so the outer search fails
 * with the same throwable.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class MarketSearchErrorHandler implements Consumer<Throwable> {
    public final FlowableEmitter<List<BarterInfo>> emitter;
    public MarketSearchErrorHandler(FlowableEmitter<List<BarterInfo>> emitter) {
        this.emitter = emitter;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        emitter.onError(throwable);
    }
}
