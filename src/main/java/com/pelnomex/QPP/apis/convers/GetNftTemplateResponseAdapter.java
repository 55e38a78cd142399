/*
 * Deserializes an NFT template reply by parsing the full JSON into GetNFTTemplateResponse. When
 * parsing gives null, a response built with the 查無資料 error code is used instead. The raw JSON text
 * is then kept on the response through setSourceJsonData. Every attribute in every category gets
 * ensureDataCorrect called on it before the response is returned.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pelnomex.QPP.apis.beans.NftAttribute;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.apis.response.market.GetNFTTemplateResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import json.JsonParser;

import com.google.gson.annotations.SerializedName;

public class GetNftTemplateResponseAdapter implements JsonDeserializer<GetNFTTemplateResponse> {
    @Override
    public final GetNFTTemplateResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String rawJson = json.toString();
        GetNFTTemplateResponse response = JsonParser.fromJson(GetNFTTemplateResponse.class, rawJson);
        if (response == null) {
            response = GetNFTTemplateResponse.create(ApiException.ErrorCode.查無資料);
        }
        // The raw text is stored on the fallback response as well, so setSourceJsonData runs on
        // both paths.
        response.setSourceJsonData(rawJson);

        // The fallback response is walked too, so getCategories and getAttributes must give
        // something iterable for it as well.
        for (NftCategory category : response.getCategories()) {
            for (NftAttribute attribute : category.getAttributes()) {
                attribute.ensureDataCorrect();
            }
        }
        return response;
    }

    /**
     * Holds message fields under capitalised JSON keys named by SerializedName; link, title and
     * content start as empty strings instead of null.
     */
    public static class Message {
        @SerializedName("Type")
        public int type;
        @SerializedName("CommodityId")
        public long commodityId;
        @SerializedName("AccountId")
        public long accountId;
        @SerializedName("ReceiptIndex")
        public long receiptIndex;
        @SerializedName("Timestamp")
        public long timestamp;

        @SerializedName("Key")
        public String nft_Key;

        @SerializedName("Link")
        public String link = "";

        @SerializedName("Title")
        public String title = "";

        @SerializedName("Content")
        public String content = "";
    }
}
