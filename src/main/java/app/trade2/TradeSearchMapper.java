/*
 * Stores a batch of trades and builds a TradeSearchResult from them. It writes the trades,
 * overwriting or not according to overwrite, and reads them back with their details. When query is
 * non-empty, it also adds the trades matching that query as the query list.
 */
package app.trade2;

import io.reactivex.functions.Function;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.DataBase;


import java.util.List;

public final class TradeSearchMapper implements Function {

    public final boolean overwrite;
    public final String query;

    public TradeSearchMapper(boolean overwrite, String query) {
        this.overwrite = overwrite;
        this.query = query;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        List tradeList = (List) o;
        DataBase.edit().writeOrUpdateTrades(tradeList, overwrite);
        TradeSearchResult result = DataBase.edit().findTradeListWithDetails(tradeList);
        // TextUtils.isEmpty treats null and "" alike, so both skip the filtered lookup; query is
        // still set on the result either way.
        if (!TextUtils.isEmpty(query)) {
            result.setQueryList(DataBase.edit().findTradeListWithDetails(query, tradeList).getSource());
        }
        result.setQuery(query);
        return result;
    }
}
