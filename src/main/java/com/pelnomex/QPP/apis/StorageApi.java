/*
 * Retrofit service that GETs a URL supplied with each call and returns the reply as NFT metadata,
 * as a String, or as the raw OkHttp ResponseBody.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.response.nfts.NFTMetaResponse;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface StorageApi {

    @GET
    Flowable<NFTMetaResponse> fetchNftMeta(@Url String url);

    @GET
    Flowable<String> fetchText(@Url String url);

    @GET
    Flowable<ResponseBody> fetchResponseBody(@Url String url);
}
