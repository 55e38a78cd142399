/*
 * Holds the list of followed market sellers, returned straight from the deserialised field and
 * possibly null.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.MarketFollower;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class QueryMarketFollowingListResponse extends ApiResponse {

    private List<MarketFollower> marketFollowingSellerList;

    public List<MarketFollower> getMarketFollowingSellerList() {
        return marketFollowingSellerList;
    }

}
