/*
 * Pairs an ItemExtraData payload with the inherited error code. The @JsonAdapter annotation hands
 * JSON conversion to ItemExtraDataSelectResponseAdapter instead of Gson's reflective field
 * mapping. The static create method builds an instance with both values set, without outside
 * access to the private field.
 */
package com.pelnomex.QPP.apis.response.item;

import com.google.gson.annotations.JsonAdapter;
import com.pelnomex.QPP.apis.convers.ItemExtraDataSelectResponseAdapter;

import com.pelnomex.QPP.apis.beans.ItemExtraData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.exceptions.ApiException;

@JsonAdapter(ItemExtraDataSelectResponseAdapter.class)
public class ItemExtraDataSelectResponse extends ApiResponse {

    private ItemExtraData extraData;
    public static ItemExtraDataSelectResponse create(ApiException.ErrorCode code, ItemExtraData data) {
        ItemExtraDataSelectResponse response = new ItemExtraDataSelectResponse();
        response.extraData = data;
        // errorCode is inherited from ApiResponse and assigned directly, with no validation.
        response.errorCode = code;
        return response;
    }

    public ItemExtraData getExtraData() {
        return extraData;
    }
}
