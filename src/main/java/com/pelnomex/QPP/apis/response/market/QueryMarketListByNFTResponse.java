/*
 * Carries a list of market heights as Long values and no trades; the getter returns it unchanged,
 * possibly null.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class QueryMarketListByNFTResponse extends ApiResponse {
    private List<Long>  marketHeights;

    public List<Long>  getMarketHeights() {
        return marketHeights;
    }



}
