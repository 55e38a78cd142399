package com.pelnomex.QPP.apis.convers;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;

import AppUiUtils.JsonParser;

public class SpecialCardResponseAdapter implements JsonDeserializer<MetaDataSpecialCard> {
    @Override
    public final MetaDataSpecialCard a(JsonElement json) throws JsonParseException {
        MetaDataSpecialCard sc = JsonParser.fromJson(MetaDataSpecialCard.class, json.toString());
        // A parse failure falls back to a new card so applyMainLinkUrl always runs on an object.
        if (sc == null) {
            sc = MetaDataSpecialCard.create();
        }
        sc.applyMainLinkUrl();
        return sc;
    }
}
