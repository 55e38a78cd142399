package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.trade.QueryReceiverListBody;
import com.pelnomex.QPP.apis.request.trade.QueryReceiverListCountBody;
import com.pelnomex.QPP.apis.request.trade.QuerySafeTradeBody;
import com.pelnomex.QPP.apis.request.trade.QuerySenderListBody;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListCountResponse;
import com.pelnomex.QPP.apis.response.trade.QueryReceiverListResponse;
import com.pelnomex.QPP.apis.response.trade.QuerySafeTradeResponse;
import com.pelnomex.QPP.apis.response.trade.QuerySenderListResponse;

import db.e_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SafeTradeApi {

    @POST("QueryReceiverListCount")
    e_2<QueryReceiverListCountResponse> queryReceiverListCount(@Body QueryReceiverListCountBody body);

    @POST("QuerySafeTrade")
    e_2<QuerySafeTradeResponse> querySafeTrade(@Body QuerySafeTradeBody body);

    @POST("QueryReceiverList")
    e_2<QueryReceiverListResponse> queryReceiverList(@Body QueryReceiverListBody body);

    @POST("QuerySenderList")
    e_2<QuerySenderListResponse> querySenderList(@Body QuerySenderListBody body);
}
