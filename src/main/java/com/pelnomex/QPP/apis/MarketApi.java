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

import db.e_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarketApi {

    @POST("QueryMarketListByItem")
    e_2<QueryMarketListByItemResponse> queryMarketListByItem(@Body QueryMarketListByItemBody body);

    @POST("SearchMarketNFT")
    e_2<QueryMarketListByNFTResponse> searchMarketNft(@Body QueryMarketListByNftBody body);

    /**
     * QueryMarketNFTList and QueryMarketList share body and response types, and only the path
     * differs. A change to QueryMarketListBody or QueryMarketListResponse affects both calls.
     */
    @POST("QueryMarketNFTList")
    e_2<QueryMarketListResponse> queryMarketNftList(@Body QueryMarketListBody body);

    @POST("QueryAcquirableItemList")
    e_2<QueryAcquirableItemListResponse> queryAcquirableItemList(@Body QueryAcquirableItemListBody body);

    @POST("QueryMarketList")
    e_2<QueryMarketListResponse> queryMarketList(@Body QueryMarketListBody body);

    @POST("QueryMarketTrade")
    e_2<QueryMarketTradeResponse> queryMarketTrade(@Body QueryMarketTradeBody body);

    /**
     * The NFT and plain guess-you-like lists also share body and response types, with only the
     * path telling them apart.
     */
    @POST("QueryGuessYouLikeMarketNFTList")
    e_2<QueryGuessYouLikeMarketListResponse> queryGuessYouLikeMarketNftList(@Body QueryGuessYouLikeMarketListBody body);

    @POST("QueryGuessYouLikeMarketList")
    e_2<QueryGuessYouLikeMarketListResponse> queryGuessYouLikeMarketList(@Body QueryGuessYouLikeMarketListBody body);

    /**
     * The body is typed as Object, so the compiler does not check what is sent. Any value the
     * converter can serialize is accepted.
     */
    @POST("GetNFTTemplate")
    e_2<GetNFTTemplateResponse> getNftTemplate(@Body Object body);

    /**
     * Adding and deleting a following use the same body type, so only the path decides which one
     * happens.
     */
    @POST("AddMarketFollowing")
    e_2<SuccessResponse> addMarketFollowing(@Body UpdateMarketFollowerStateBody body);

    /**
     * Like getNftTemplate, this takes an untyped body.
     */
    @POST("GetNFTTemplateTimeStamp")
    e_2<NftTemplateTimeStampResponse> getNftTemplateTimeStamp(@Body Object object);

    @POST("QueryNFTTransactions")
    e_2<QueryNftTransactionsResponse> queryNftTransactions(@Body QueryNftTransactionsBody body);

    @POST("QueryMarketTrendingKeyword")
    e_2<QueryMarketTrendingKeywordResponse> queryMarketTrendingKeyword(@Body QueryMarketTrendingKeywordBody body);

    @POST("DeleteMarketFollowing")
    e_2<SuccessResponse> deleteMarketFollowing(@Body UpdateMarketFollowerStateBody body);

    @POST("QueryMarketListBySeller")
    e_2<QueryMarketListBySellerResponse> queryMarketListBySeller(@Body QueryMarketListBySellerBody body);

    @POST("QueryMarketTradeUpdateTimestamp")
    e_2<QueryMarketTradeUpdateTimestampResponse> queryMarketTradeUpdateTimestamp(@Body QueryMarketTradeUpdateTimestampBody body);

    @POST("QueryMultiMarketTrade")
    e_2<QueryMarketMultiTradeResponse> queryMultiMarketTrade(@Body QueryMarketMultiTradeBody body);

    /**
     * This reuses the trending-keyword body but reads a different response type than
     * queryMarketTrendingKeyword.
     */
    @POST("QueryMarketNFTKeyword")
    e_2<QueryMarketNFTTrendingKeywordResponse> queryMarketNftKeyword(@Body QueryMarketTrendingKeywordBody body);
}
