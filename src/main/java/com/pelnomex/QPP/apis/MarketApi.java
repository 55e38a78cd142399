/*
 * Declares the market endpoints as a Retrofit service. Each method sends its argument as the body
 * of a POST to the relative path in its annotation, resolved against the base URL of the Retrofit
 * instance that builds the implementation, and emits the parsed reply through an RxJava 2
 * Flowable. With Retrofit's RxJava adapter, no request goes out until the Flowable is subscribed,
 * and each subscription sends its own request. Several endpoints share request or response
 * classes, so changing one of those classes changes more than one call.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.market.QueryAcquirableItemListBody;
import com.pelnomex.QPP.apis.request.market.QueryGuessYouLikeMarketListBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketListBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketListByItemBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketListByNftBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketListBySellerBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketMultiTradeBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketTradeBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketTradeUpdateTimestampBody;
import com.pelnomex.QPP.apis.request.market.QueryMarketTrendingKeywordBody;
import com.pelnomex.QPP.apis.request.market.QueryNftTransactionsBody;
import com.pelnomex.QPP.apis.request.market.UpdateMarketFollowerStateBody;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.apis.response.market.NftTemplateTimeStampResponse;
import com.pelnomex.QPP.apis.response.market.QueryAcquirableItemListResponse;
import com.pelnomex.QPP.apis.response.market.QueryGuessYouLikeMarketListResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListByItemResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListByNFTResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListBySellerResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketListResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketMultiTradeResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketNFTTrendingKeywordResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketTradeResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketTradeUpdateTimestampResponse;
import com.pelnomex.QPP.apis.response.market.QueryMarketTrendingKeywordResponse;
import com.pelnomex.QPP.apis.response.market.QueryNftTransactionsResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarketApi {

    @POST("QueryMarketListByItem")
    Flowable<QueryMarketListByItemResponse> queryMarketListByItem(@Body QueryMarketListByItemBody body);

    @POST("SearchMarketNFT")
    Flowable<QueryMarketListByNFTResponse> searchMarketNft(@Body QueryMarketListByNftBody body);

    /**
     * Uses the same body and response types as queryMarketList below; only the path differs. A
     * change to QueryMarketListBody or QueryMarketListResponse therefore affects both endpoints.
     */
    @POST("QueryMarketNFTList")
    Flowable<QueryMarketListResponse> queryMarketNftList(@Body QueryMarketListBody body);

    @POST("QueryAcquirableItemList")
    Flowable<QueryAcquirableItemListResponse> queryAcquirableItemList(@Body QueryAcquirableItemListBody body);

    @POST("QueryMarketList")
    Flowable<QueryMarketListResponse> queryMarketList(@Body QueryMarketListBody body);

    @POST("QueryMarketTrade")
    Flowable<QueryMarketTradeResponse> queryMarketTrade(@Body QueryMarketTradeBody body);

    /**
     * Shares its body and response types with queryGuessYouLikeMarketList; only the posted path
     * differs.
     */
    @POST("QueryGuessYouLikeMarketNFTList")
    Flowable<QueryGuessYouLikeMarketListResponse> queryGuessYouLikeMarketNftList(@Body QueryGuessYouLikeMarketListBody body);

    @POST("QueryGuessYouLikeMarketList")
    Flowable<QueryGuessYouLikeMarketListResponse> queryGuessYouLikeMarketList(@Body QueryGuessYouLikeMarketListBody body);

    /**
     * The body is typed Object, so any value the converter can serialize is accepted, and the
     * request shape is not checked at compile time.
     */
    @POST("GetNFTTemplate")
    Flowable<GetNFTTemplateResponse> getNftTemplate(@Body Object body);

    /**
     * Following and unfollowing take the same UpdateMarketFollowerStateBody, so one body object
     * can be sent to either path.
     */
    @POST("AddMarketFollowing")
    Flowable<SuccessResponse> addMarketFollowing(@Body UpdateMarketFollowerStateBody body);

    /**
     * Also takes an untyped body, like getNftTemplate.
     */
    @POST("GetNFTTemplateTimeStamp")
    Flowable<NftTemplateTimeStampResponse> getNftTemplateTimeStamp(@Body Object object);

    @POST("QueryNFTTransactions")
    Flowable<QueryNftTransactionsResponse> queryNftTransactions(@Body QueryNftTransactionsBody body);

    @POST("QueryMarketTrendingKeyword")
    Flowable<QueryMarketTrendingKeywordResponse> queryMarketTrendingKeyword(@Body QueryMarketTrendingKeywordBody body);

    @POST("DeleteMarketFollowing")
    Flowable<SuccessResponse> deleteMarketFollowing(@Body UpdateMarketFollowerStateBody body);

    @POST("QueryMarketListBySeller")
    Flowable<QueryMarketListBySellerResponse> queryMarketListBySeller(@Body QueryMarketListBySellerBody body);

    @POST("QueryMarketTradeUpdateTimestamp")
    Flowable<QueryMarketTradeUpdateTimestampResponse> queryMarketTradeUpdateTimestamp(@Body QueryMarketTradeUpdateTimestampBody body);

    @POST("QueryMultiMarketTrade")
    Flowable<QueryMarketMultiTradeResponse> queryMultiMarketTrade(@Body QueryMarketMultiTradeBody body);

    /**
     * Reuses the trending-keyword request body but parses the reply as
     * QueryMarketNFTTrendingKeywordResponse rather than QueryMarketTrendingKeywordResponse.
     */
    @POST("QueryMarketNFTKeyword")
    Flowable<QueryMarketNFTTrendingKeywordResponse> queryMarketNftKeyword(@Body QueryMarketTrendingKeywordBody body);
}
