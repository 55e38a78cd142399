/*
 * Deserializes a MetaDataSpecialCard, using an instance from MetaDataSpecialCard.create when
 * parsing gives null. applyMainLinkUrl is then called on whichever instance is returned, so both
 * paths get the same post-processing.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;

import json.JsonParser;

public class SpecialCardResponseAdapter implements JsonDeserializer<MetaDataSpecialCard> {
    @Override
    public final MetaDataSpecialCard deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        MetaDataSpecialCard sc = JsonParser.fromJson(MetaDataSpecialCard.class, json.toString());
        if (sc == null) {
            sc = MetaDataSpecialCard.create();
        }
        sc.applyMainLinkUrl();
        return sc;
    }
}
