/*
 * Holds trending keyword entries as NftTextValue beans; the getter returns the deserialised list
 * directly, null when absent.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.NftTextValue;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class QueryMarketNFTTrendingKeywordResponse extends ApiResponse {

    private List<NftTextValue> trendingKeywordList;

    public List<NftTextValue> getTrendingKeywordList() {
        return trendingKeywordList;
    }
}
