/*
 * Holds trending keywords as TrendingKeyword beans; the getter returns the deserialised list
 * directly, null when absent.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.TrendingKeyword;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class QueryMarketTrendingKeywordResponse extends ApiResponse {

    private List<TrendingKeyword> trendingKeywordList;

    public List<TrendingKeyword> getTrendingKeywordList() {
        return trendingKeywordList;
    }
}
