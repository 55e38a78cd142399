/*
 * Retrofit service for safe-trade queries. Each method POSTs its body object to the path in its
 * annotation and returns an RxJava Flowable of the parsed reply, sending the request once it is
 * subscribed. Every endpoint has its own request and response class.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.trade.QueryReceiverListBody;
import com.pelnomex.QPP.apis.request.trade.QueryReceiverListCountBody;
import com.pelnomex.QPP.apis.request.trade.QuerySafeTradeBody;
import com.pelnomex.QPP.apis.request.trade.QuerySenderListBody;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListCountResponse;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListResponse;
import com.pelnomex.QPP.apis.response.trade.QuerySafeTradeResponse;
import com.pelnomex.QPP.apis.response.trade.QuerySenderListResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SafeTradeApi {

    /**
     * Has body and response types separate from those of queryReceiverList, so one request object
     * cannot be reused for both calls.
     */
    @POST("QueryReceiverListCount")
    Flowable<QueryReceiverListCountResponse> queryReceiverListCount(@Body QueryReceiverListCountBody body);

    @POST("QuerySafeTrade")
    Flowable<QuerySafeTradeResponse> querySafeTrade(@Body QuerySafeTradeBody body);

    @POST("QueryReceiverList")
    Flowable<QueryReceiverListResponse> queryReceiverList(@Body QueryReceiverListBody body);

    @POST("QuerySenderList")
    Flowable<QuerySenderListResponse> querySenderList(@Body QuerySenderListBody body);
}
