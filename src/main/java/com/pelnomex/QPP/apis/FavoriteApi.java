/*
 * Declares Retrofit POST calls for contact lists and favorite item lists. Each call sends one
 * typed body and returns a Flowable of the typed reply. Contact lists have Timestamp, Update,
 * Insert, Delete and Select calls, and favorite item lists have Insert, Select and Delete. Paths
 * have no leading slash, so they resolve under the base URL's own path, unlike the rooted paths in
 * FidoApi.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.favorites.ContactListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListInsertBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListSelectBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListTimestampBody;
import com.pelnomex.QPP.apis.request.favorites.ContactListUpdateBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListDeleteBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListInsertBody;
import com.pelnomex.QPP.apis.request.favorites.FavoriteItemListSelectBody;
import com.pelnomex.QPP.apis.response.favorites.ContactListDeleteResponse;
import com.pelnomex.QPP.apis.response.favorites.ContactListInsertResponse;
import com.pelnomex.QPP.apis.response.favorites.ContactListSelectResponse;
import com.pelnomex.QPP.apis.response.favorites.ContactListTimestampResponse;
import com.pelnomex.QPP.apis.response.favorites.ContactListUpdateResponse;
import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListDeleteResponse;
import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListInsertResponse;
import com.pelnomex.QPP.apis.response.favorites.FavoriteItemListSelectResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavoriteApi {
    /**
     * The request is sent on subscription, not when this method is called, and each new
     * subscription sends another POST; a non-2xx reply arrives as an error.
     */
    @POST("ContactListTimestamp")
    Flowable<ContactListTimestampResponse> contactListTimestamp(
            @Body ContactListTimestampBody body);

    @POST("ContactListUpdate")
    Flowable<ContactListUpdateResponse> contactListUpdate(
            @Body ContactListUpdateBody body);

    @POST("ContactListInsert")
    Flowable<ContactListInsertResponse> contactListInsert(
            @Body ContactListInsertBody body);

    @POST("ContactListDelete")
    Flowable<ContactListDeleteResponse> contactListDelete(
            @Body ContactListDeleteBody body);

    @POST("ContactListSelect")
    Flowable<ContactListSelectResponse> contactListSelect(
            @Body ContactListSelectBody body);

    /**
     * Retrying an insert Flowable by resubscribing posts the insert again.
     */
    @POST("FavoriteItemListInsert")
    Flowable<FavoriteItemListInsertResponse> favoriteItemListInsert(
            @Body FavoriteItemListInsertBody body);

    @POST("FavoriteItemListSelect")
    Flowable<FavoriteItemListSelectResponse> favoriteItemListSelect(
            @Body FavoriteItemListSelectBody body);

    @POST("FavoriteItemListDelete")
    Flowable<FavoriteItemListDeleteResponse> favoriteItemListDelete(
            @Body FavoriteItemListDeleteBody body);
}
