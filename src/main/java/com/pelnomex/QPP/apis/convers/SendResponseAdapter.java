package com.pelnomex.QPP.apis.convers;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.pelnomex.QPP.apis.response.fido.SendResponse;

import AppUiUtils.JsonParser;

public class SendResponseAdapter implements JsonDeserializer<SendResponse> {
    @Override
    public final SendResponse a(JsonElement jsonElement) throws JsonParseException {
        SendResponse response = JsonParser.fromJson(SendResponse.class, jsonElement.toString());

        // No success flag is set here; only the publicKey object is attached.
        if (response != null) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            LinkedTreeMap<String, JsonElement> map = jsonObject.members;
            JsonObject jsonOptions = (JsonObject) map.get("options");
            // A missing "options" member throws here once the response has parsed.
            JsonObject jsonPublicKey = (JsonObject) jsonOptions.members.get("publicKey");
            if (jsonPublicKey != null) {
                response.setPublicKey(jsonPublicKey);
            }

        }
        return response;
    }
}
