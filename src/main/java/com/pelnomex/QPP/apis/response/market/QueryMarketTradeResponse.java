/*
 * Holds a single market trade and reuses the list-based database lookup by wrapping the trade in a
 * list.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class QueryMarketTradeResponse extends ApiResponse {
    private MarketTrade marketTrade;


    public MarketTrade getMarketTrade() {
        return marketTrade;
    }

    public UnknownResult getUnknownResult() {
        List<MarketTrade> marketTrades = new ArrayList<>();
        // A null trade yields an empty list, so the lookup receives no entries rather than a null
        // element.
        if (marketTrade != null) {
            marketTrades.add(marketTrade);
        }
        return DataBase.edit().getUnknownResultByMarketTrade(marketTrades);
    }
}
