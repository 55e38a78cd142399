/*
 * Gson model for a general tag: a use count, a used time read from the JSON name usedtime, and the
 * tag text. parse returns null on any parse failure, and nothing here sets the inherited key.
 */
package com.pelnomex.QPP.beans.tags;

import json.JsonParser;

import com.google.gson.annotations.SerializedName;

public class GeneralTag extends Key {

    private long used;
    @SerializedName("usedtime")
    private long usedTimeMills;
    private String tag;

    public static GeneralTag parse(String json) {

        try {
            return JsonParser.fromJson(GeneralTag.class, json);
        } catch (Exception e) {
            return null;
        }
    }
    public String getTag() {
        return tag;
    }
    public long getUsed() {
        return used;
    }
    public long getUsedTimeMills() {
        return usedTimeMills;
    }
}
