package com.pelnomex.QPP.apis.convers;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.pelnomex.QPP.apis.beans.ItemExtraData;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import AppUiUtils.JsonParser;

public class ItemExtraDataSelectResponseAdapter implements JsonDeserializer<ItemExtraDataSelectResponse> {
    @Override
    public final ItemExtraDataSelectResponse a(JsonElement json) throws JsonParseException {
        ApiException.ErrorCode errorCode = ApiException.ErrorCode.OK;
        ItemExtraData itemExtraData = null;
        JsonObject jsonObject = json.getAsJsonObject();
        LinkedTreeMap<String, JsonElement> map = jsonObject.members;

        // Without an errorCode member the result stays OK with no data; extraData is read only
        // when errorCode exists.
        if (map.containsKey("errorCode")) {
            errorCode = JsonParser.fromJson(ApiException.ErrorCode.class, jsonObject.get("errorCode").getAsString());
            if (map.containsKey("extraData")) {
                JsonElement dataJson = jsonObject.get("extraData");
                if (dataJson != null) {
                    if (!(dataJson instanceof JsonNull)) {
                        // extraData carries JSON inside a string, so it is parsed a second time; a
                        // JSON null leaves the data null.
                        itemExtraData = JsonParser.fromJson(ItemExtraData.class, dataJson.getAsString());
                    }
                }
            }
        }

        return ItemExtraDataSelectResponse.create(errorCode, itemExtraData);
    }
}
