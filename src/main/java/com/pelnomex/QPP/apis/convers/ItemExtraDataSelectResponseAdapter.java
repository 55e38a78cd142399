/*
 * Reads an item extra-data select reply into an ItemExtraDataSelectResponse made of an error code
 * and an optional ItemExtraData. The errorCode member goes through JsonParser to become the
 * ErrorCode enum. The extraData member holds a JSON string that is parsed again as ItemExtraData.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.Map;
import com.pelnomex.QPP.apis.beans.ItemExtraData;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import json.JsonParser;

public class ItemExtraDataSelectResponseAdapter implements JsonDeserializer<ItemExtraDataSelectResponse> {
    @Override
    public final ItemExtraDataSelectResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ApiException.ErrorCode errorCode = ApiException.ErrorCode.OK;
        ItemExtraData itemExtraData = null;
        JsonObject jsonObject = json.getAsJsonObject();
        Map<String, JsonElement> map = jsonObject.asMap();

        // With no errorCode member, the result keeps OK and null data, and extraData is ignored
        // even if it is present.
        if (map.containsKey("errorCode")) {
            // The text of errorCode is handed to JsonParser as JSON to obtain the enum value.
            errorCode = JsonParser.fromJson(ApiException.ErrorCode.class, jsonObject.get("errorCode").getAsString());
            if (map.containsKey("extraData")) {
                JsonElement dataJson = jsonObject.get("extraData");
                if (dataJson != null) {
                    // A JSON null extraData leaves the data null; any other value must be a
                    // primitive, since getAsString is used to take out the nested JSON text.
                    if (!(dataJson instanceof JsonNull)) {
                        itemExtraData = JsonParser.fromJson(ItemExtraData.class, dataJson.getAsString());
                    }
                }
            }
        }

        return ItemExtraDataSelectResponse.create(errorCode, itemExtraData);
    }
}
