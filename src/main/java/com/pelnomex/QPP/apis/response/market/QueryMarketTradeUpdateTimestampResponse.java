/*
 * Carries one update timestamp for market trades, which stays 0 when the field is never set.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class QueryMarketTradeUpdateTimestampResponse extends ApiResponse {

    private long updateTimestamp;

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

}
