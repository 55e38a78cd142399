/*
 * Holds the NFT exchange transactions read from the "transactions" key. getTransactions
 * substitutes an empty list for a missing one, and getUnknownResult builds on it.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.ExchangeTransaction;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QueryNftTransactionsResponse extends ApiResponse {

    @SerializedName("transactions")
    private List<ExchangeTransaction> transactions;

    public List<ExchangeTransaction> getTransactions() {
        return transactions != null ? transactions : new ArrayList<>();
    }
    /**
     * Uses getTransactions rather than the field, so the lookup gets an empty list instead of null
     * when no transactions were parsed.
     */
    public UnknownResult getUnknownResult() {
        return DataBase.edit().getUnknownResultByExchangeTransactions(getTransactions());
    }

}
