/*
 * In mode 0, checks a market trade query response, builds a BarterInfo from it, saves or updates
 * that record in the local database and emits it as a one-item flow; an invalid response aborts
 * with DexException(-50). Any other mode ignores the input and returns a new TradeSearchResult.
 */
package app.trade;

import com.pelnomex.QPP.apis.response.market.QueryMarketTradeResponse;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class MarketTradeMapper implements Function<Object, Object> {

    public final int kind;

    public MarketTradeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        BarterInfo barterInfo;
        switch (kind) {
            case 0:
                QueryMarketTradeResponse response = (QueryMarketTradeResponse) obj;
                if (response.isValidate()) {
                    barterInfo = BarterInfo.create(response.getMarketTrade());
                    // The write happens inside apply, before the flow is returned, so the record
                    // is stored even if nothing later subscribes to that flow.
                    DataBase.edit().writeOrUpdateBarterInfo(barterInfo);
                    return Flowable.just(barterInfo);
                }
                throw new DexException(-50);
            default:
                return TradeSearchResult.create();
        }
    }
}
