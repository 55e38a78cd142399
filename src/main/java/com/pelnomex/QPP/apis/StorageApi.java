package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.response.nfts.NFTMetaResponse;

import db.e_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface StorageApi {

    @GET
    e_2<NFTMetaResponse> fetchNftMeta(@Url String url);

    @GET
    e_2<String> fetchText(@Url String url);

    /**
     * Returns the raw body, which the caller reads and closes itself.
     */
    @GET
    e_2<ResponseBody> fetchResponseBody(@Url String url);
}
