/*
 * Holds one safe-trade entry from the "safeTrade" key and reuses the list-based database lookup by
 * wrapping it.
 */
package com.pelnomex.QPP.apis.response.trade;

import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.Collections;

import com.google.gson.annotations.SerializedName;

public class QuerySafeTradeResponse extends ApiResponse {

    @SerializedName("safeTrade")
    private RetrievalData retrievalData;

    public RetrievalData getRetrievalData() {
        return retrievalData;
    }

    public UnknownResult getUnknownResult() {
        // singletonList accepts null, so a missing entry reaches the lookup as a one-element list
        // holding null.
        return DataBase.edit().getUnknownResultByRetrievalData(Collections.singletonList(retrievalData));
    }
}
