/*
 * Holds safe-trade entries from the "safeTrades" key and passes them unchanged to the database
 * lookup. There is no sorting or null substitution, so the list may be null.
 */
package com.pelnomex.QPP.apis.response.trade;

import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuerySenderListResponse extends ApiResponse {

    @SerializedName("safeTrades")
    private List<RetrievalData> retrievalDatas;

    public List<RetrievalData> getRetrievalDatas() {
        return retrievalDatas;
    }

    public UnknownResult getUnknownResult() {
        return DataBase.edit().getUnknownResultByRetrievalData(retrievalDatas);
    }
}
