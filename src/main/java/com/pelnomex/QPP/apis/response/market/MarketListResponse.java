/*
 * Base response for market queries that return a list of trades, extended unchanged by several
 * query-specific responses. getUnknownResult passes the current trade list to the database lookup.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class MarketListResponse extends ApiResponse {


    /**
     * The list starts empty here, but getMarketTrades does no null check of its own.
     */
    public static MarketListResponse create() {
        MarketListResponse response = new MarketListResponse();
        response.marketTrades = new ArrayList<>();
        return response;
    }

    public List<MarketTrade> getMarketTrades() {
        return marketTrades;
    }

    private List<MarketTrade> marketTrades;

    public UnknownResult getUnknownResult() {
        return DataBase.edit().getUnknownResultByMarketTrade(marketTrades);
    }
}
