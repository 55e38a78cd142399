/*
 * Parses NFT template JSON into a list of NFT categories, with Gson deserialising this class
 * through a custom type adapter registered in createGson. parse turns a null Gson result into an
 * error response built by create, so callers always get an object. getCategories never returns
 * null. The raw JSON string is not read by parse; callers attach it separately with
 * setSourceJsonData.
 */
package com.pelnomex.QPP.apis.response.market;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.apis.convers.GetNftTemplateResponseAdapter;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNFTTemplateResponse extends ApiResponse {

    /**
     * Holds the raw JSON only when a caller stores it through setSourceJsonData; nothing in this
     * class fills it while parsing.
     */
    @Expose(deserialize = false, serialize = false)
    private String json;

    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        // The registered adapter takes over deserialisation of this whole class, so the field
        // annotations below apply only where the adapter uses them.
        builder.registerTypeAdapter(GetNFTTemplateResponse.class, new GetNftTemplateResponseAdapter());
        return builder.create();
    }

    public static GetNFTTemplateResponse parse(String json) {
        GetNFTTemplateResponse response = createGson().fromJson(json, GetNFTTemplateResponse.class);
        // Gson returns null for null or empty input, and this turns that case into an error
        // response with an empty category list.
        if (response == null) {
            response = create(ApiException.ErrorCode.查無資料);
        }
        return response;
    }

    /**
     * Uses the given error code and an empty, non-null category list.
     */
    public static GetNFTTemplateResponse create(ApiException.ErrorCode code) {
        GetNFTTemplateResponse response = new GetNFTTemplateResponse();
        response.errorCode = code;
        response.categories = new ArrayList<>();
        return response;
    }

    @SerializedName("categories")
    private List<NftCategory> categories;

    public List<NftCategory> getCategories() {
        return categories != null ? categories : new ArrayList<>();
    }

    public String getSourceJsonData() {
        return json;
    }

    public void setSourceJsonData(String json) {
        this.json = json;
    }

}
