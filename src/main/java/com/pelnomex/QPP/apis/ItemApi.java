/*
 * Declares Retrofit POST calls for items: global, plain and fuzzy-name selects, URLs, images,
 * searchability, open-app button name codes, multilingual intro links and descriptions, and extra
 * data. Intro links and descriptions each have Timestamp, Select and Update calls; extra data has
 * Timestamp and Select, and the item list has only Timestamp. Every call sends one typed body and
 * returns a Flowable that posts on each subscription. Paths are relative to the base URL's path.
 * Two methods share the ItemExtraDataSelect path and body and differ only in reply type.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.item.GetOpenAppButtonNameCodeBody;
import com.pelnomex.QPP.apis.request.item.ItemDeleteIndividualImageBody;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemExtraDataSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemExtraDataTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemInsertImageBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemListTimestampBody;
import com.pelnomex.QPP.apis.request.item.ItemSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemSelectByNameFuzzyBody;
import com.pelnomex.QPP.apis.request.item.ItemUpdateIndividualImageBody;
import com.pelnomex.QPP.apis.request.item.ItemUrlInsertBody;
import com.pelnomex.QPP.apis.request.item.ItemUrlSelectBody;
import com.pelnomex.QPP.apis.request.item.UpdateItemSearchableBody;
import com.pelnomex.QPP.apis.request.item.UpdateOpenAppButtonNameCodeBody;
import com.pelnomex.QPP.apis.response.item.GetOpenAppButtonNameCodeResponse;
import com.pelnomex.QPP.apis.response.item.ItemDeleteIndividualImageResponse;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionUpdateResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemInsertImageResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkUpdateResponse;
import com.pelnomex.QPP.apis.response.item.ItemListTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectByNameFuzzyResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.apis.response.item.ItemUpdateIndividualImageResponse;
import com.pelnomex.QPP.apis.response.item.ItemUrlInsertResponse;
import com.pelnomex.QPP.apis.response.item.ItemUrlSelectResponse;
import com.pelnomex.QPP.apis.response.item.QuestionnaireExtraDataSelectResponse;
import com.pelnomex.QPP.apis.response.item.UpdateItemSearchableResponse;
import com.pelnomex.QPP.apis.response.item.UpdateOpenAppButtonNameCodeResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ItemApi {
    /**
     * Method names drop the MultiLanguage prefix of the path, so trace an endpoint by its path
     * string, not the method name.
     */
    @POST("MultiLanguageItemIntroLinkTimestamp")
    Flowable<ItemIntroLinkTimestampResponse> itemIntroLinkTimestamp(
            @Body ItemIntroLinkTimestampBody body);

    /**
     * Posts to ItemGlobalSelect; the method name searchGlobal does not appear in the path.
     */
    @POST("ItemGlobalSelect")
    Flowable<ItemSelectResponse> searchGlobal(
            @Body ItemSelectBody body);

    @POST("ItemUrlSelect")
    Flowable<ItemUrlSelectResponse> itemUrlSelect(
            @Body ItemUrlSelectBody body);

    @POST("MultiLanguageItemDescriptionUpdate")
    Flowable<ItemDescriptionUpdateResponse> itemDescriptionUpdate(
            @Body ItemDescriptionUpdateBody body);

    /**
     * Resubscribing to retry this Flowable sends the insert again.
     */
    @POST("ItemUrlInsert")
    Flowable<ItemUrlInsertResponse> itemUrlInsert(
            @Body ItemUrlInsertBody body);

    @POST("ItemExtraDataTimestamp")
    Flowable<ItemExtraDataTimestampResponse> itemExtraDataTimestamp(
            @Body ItemExtraDataTimestampBody body);

    /**
     * Posts to ItemDeleteIndividualImage; together with updateIndividualImage and insertItemImage
     * it covers the image calls.
     */
    @POST("ItemDeleteIndividualImage")
    Flowable<ItemDeleteIndividualImageResponse> deleteIndividualImage(
            @Body ItemDeleteIndividualImageBody body);

    /**
     * Shares path and body with itemExtraDataSelect; the same reply is converted into
     * QuestionnaireExtraDataSelectResponse instead of ItemExtraDataSelectResponse.
     */
    @POST("ItemExtraDataSelect")
    Flowable<QuestionnaireExtraDataSelectResponse> questionnaireExtraDataSelect(
            @Body ItemExtraDataSelectBody body);

    @POST("MultiLanguageItemIntroLinkUpdate")
    Flowable<ItemIntroLinkUpdateResponse> itemIntroLinkUpdate(
            @Body ItemIntroLinkUpdateBody body);

    @POST("ItemUpdateIndividualImage")
    Flowable<ItemUpdateIndividualImageResponse> updateIndividualImage(
            @Body ItemUpdateIndividualImageBody body);

    @POST("MultiLanguageItemIntroLinkSelect")
    Flowable<ItemIntroLinkSelectResponse> itemIntroLinkSelect(
            @Body ItemIntroLinkSelectBody body);

    @POST("MultiLanguageItemDescriptionSelect")
    Flowable<ItemDescriptionSelectResponse> itemDescriptionSelect(
            @Body ItemDescriptionSelectBody body);

    @POST("ItemListTimestamp")
    Flowable<ItemListTimestampResponse> itemListTimestamp(
            @Body ItemListTimestampBody body);

    /**
     * Uses the same body and response types as searchGlobal, so only the path tells the two
     * calls apart.
     */
    @POST("ItemSelect")
    Flowable<ItemSelectResponse> itemSelect(
            @Body ItemSelectBody body);

    @POST("UpdateItemSearchable")
    Flowable<UpdateItemSearchableResponse> updateItemSearchable(
            @Body UpdateItemSearchableBody body);

    /**
     * Posts to ItemInsertImage, whose words run in a different order from the method name.
     */
    @POST("ItemInsertImage")
    Flowable<ItemInsertImageResponse> insertItemImage(
            @Body ItemInsertImageBody body);

    /**
     * Counterpart of questionnaireExtraDataSelect: same path and body, with the reply converted
     * into ItemExtraDataSelectResponse. Changing the path here alone would split the two calls
     * apart.
     */
    @POST("ItemExtraDataSelect")
    Flowable<ItemExtraDataSelectResponse> itemExtraDataSelect(
            @Body ItemExtraDataSelectBody body);

    /**
     * Uses its own body type, unlike searchGlobal and itemSelect, which share ItemSelectBody.
     */
    @POST("ItemSelectByNameFuzzy")
    Flowable<ItemSelectByNameFuzzyResponse> searchByNameFuzzy(
            @Body ItemSelectByNameFuzzyBody body);

    @POST("GetOpenAppButtonNameCode")
    Flowable<GetOpenAppButtonNameCodeResponse> getOpenAppButtonNameCode(
            @Body GetOpenAppButtonNameCodeBody body);

    /**
     * Get and update of the open-app button name code use separate body and reply types, so
     * changing one request shape leaves the other untouched.
     */
    @POST("UpdateOpenAppButtonNameCode")
    Flowable<UpdateOpenAppButtonNameCodeResponse> updateOpenAppButtonNameCode(
            @Body UpdateOpenAppButtonNameCodeBody body);

    @POST("MultiLanguageItemDescriptionTimestamp")
    Flowable<ItemDescriptionTimestampResponse> itemDescriptionTimestamp(
            @Body ItemDescriptionTimestampBody body);
}
