/*
 * Turns a JSON object into a BeginResponse in two passes. First JsonParser parses the whole object
 * into the bean. Then the nested options.publicKey object is read straight from the Gson tree and
 * attached to the bean.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelnomex.QPP.apis.response.fido.BeginResponse;

import json.JsonParser;

public class BeginResponseAdapter implements JsonDeserializer<BeginResponse> {
    @Override
    public final BeginResponse deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BeginResponse response = JsonParser.fromJson(BeginResponse.class, jsonElement.getAsJsonObject().toString());
        // A missing "options" member leaves jsonOptions null, and jsonPublicKey null with it.
        JsonObject jsonOptions = (JsonObject) jsonElement.getAsJsonObject().get("options");
        JsonObject jsonPublicKey = jsonOptions != null ? (JsonObject) jsonOptions.get("publicKey") : null;

        // Success is set only when the bean parsed and a publicKey object was found; in any other
        // case the bean, or null, is returned just as JsonParser produced it.
        if (response != null && jsonPublicKey != null) {
            response.setSuccess(true);
            response.setPublicKey(jsonPublicKey);
        }

        return response;
    }
}
