/*
 * Retrofit service with one endpoint. It POSTs a QueryTransactionsBody to QueryTransactions and
 * emits the parsed QueryTransactionsResponse through a Flowable once subscribed.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;
import com.pelnomex.QPP.apis.response.transactions.QueryTransactionsResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransactionApi {

    @POST("QueryTransactions")
    Flowable<QueryTransactionsResponse> queryTransactions(@Body QueryTransactionsBody body);
}
