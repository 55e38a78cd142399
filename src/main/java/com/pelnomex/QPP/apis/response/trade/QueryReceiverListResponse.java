/*
 * Holds safe-trade entries read from the "safeTrades" key. It offers them raw or sorted newest
 * first, and passes them to the database lookup. isValidate tightens the base check so that an
 * empty result fails.
 */
package com.pelnomex.QPP.apis.response.trade;

import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QueryReceiverListResponse extends ApiResponse {

    @SerializedName("safeTrades")
    private List<RetrievalData> retrievalDatas;

    public List<RetrievalData> getRetrievalDatas() {
        return retrievalDatas;
    }

    /**
     * Sorts the stored list in place, so later calls to getRetrievalDatas and getUnknownResult see
     * the newest-first order too. For example, start times 100, 300, 200 become 300, 200, 100. A
     * null list yields a new empty list.
     */
    public List<RetrievalData> getRetrievalDatasSortByTime() {
        if (retrievalDatas != null) {
            // newest first
            retrievalDatas.sort(new Comparator<RetrievalData>() {
                @Override
                public int compare(RetrievalData a, RetrievalData b) {
                    return Long.compare(b.getStartTimeMills(), a.getStartTimeMills());
                }
            });
        }
        return retrievalDatas != null ? retrievalDatas : new ArrayList<>();
    }

    public UnknownResult getUnknownResult() {
        // Uses the field directly, so the lookup may receive null or a list already sorted by an
        // earlier call.
        return DataBase.edit().getUnknownResultByRetrievalData(retrievalDatas);
    }

    @Override
    public boolean isValidate() {
        boolean isFlag = false;
        if (retrievalDatas != null && retrievalDatas.size() > 0) {
            isFlag = true;
        }
        return isFlag && super.isValidate();
    }
}
