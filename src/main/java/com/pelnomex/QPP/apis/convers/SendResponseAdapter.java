/*
 * Parses a reply into a SendResponse and, if parsing succeeded, copies the options.publicKey
 * object from the raw tree onto it. Unlike the begin-response adapter, no success flag is set
 * here.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.Map;
import com.pelnomex.QPP.apis.response.fido.SendResponse;

import json.JsonParser;

public class SendResponseAdapter implements JsonDeserializer<SendResponse> {
    @Override
    public final SendResponse deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A null parse result is returned as it is, without the tree being inspected.
        SendResponse response = JsonParser.fromJson(SendResponse.class, jsonElement.toString());

        if (response != null) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            Map<String, JsonElement> map = jsonObject.asMap();
            JsonElement options = map.get("options");
            // The instanceof test also turns an options value that is an array or primitive into
            // null instead of a cast failure.
            JsonObject jsonOptions = options instanceof JsonObject ? (JsonObject) options : null;
            // A missing or null "options" member leaves the publicKey unset.
            JsonObject jsonPublicKey = jsonOptions != null ? (JsonObject) jsonOptions.get("publicKey") : null;
            if (jsonPublicKey != null) {
                response.setPublicKey(jsonPublicKey);
            }

        }
        return response;
    }
}
