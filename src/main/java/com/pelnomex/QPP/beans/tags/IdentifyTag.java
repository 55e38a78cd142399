/*
 * Builds an identity tag from a stored Tag. The Tag content is JSON that fills the image number,
 * issuer id, issue and expiry times and notes, under the names in the SerializedName annotations;
 * the key is taken from the Tag itself. parse never returns null: a failed parse yields an empty
 * instance marked FAILED, and isValidate is true only for LOADED.
 */
package com.pelnomex.QPP.beans.tags;

import android.util.Log;

import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.enums.DataState;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentifyTag extends Key {

    @Expose(serialize = false, deserialize = false)
    private DataState state = DataState.NONE;
    @SerializedName("ImageNumber")
    private long imgIndex;
    @SerializedName("發卡者")
    private long uid;
    @SerializedName("發卡日")
    private long activeTimeMills;
    @SerializedName("期限")
    private long expireTimeMills;
    @SerializedName("備註")
    private String annotations;


    /**
     * If getKey throws, the key stays empty; if only the content parse throws, or returns null,
     * the key read before it is kept. Either way the result is marked FAILED.
     */
    public static IdentifyTag parse(Tag tagData) {
        DataState dataState = DataState.LOADED;
        String tagCode = "";
        IdentifyTag identifyTag = null;
        try {
            tagCode = tagData.getKey();
            identifyTag = JsonParser.fromJson(IdentifyTag.class, (tagData.getContent()));
        } catch (Exception e) {
            Log.e("IdentifyTag parse", e.toString());

        }
        if (identifyTag == null) {
            identifyTag = new IdentifyTag();
            dataState = DataState.FAILED;
        }
        // Set after parsing, so these values overwrite any state or key that was read from the
        // JSON.
        identifyTag.state = dataState;
        identifyTag.key = tagCode;

        return identifyTag;
    }

    public long getActiveTime() {
        return activeTimeMills;
    }

    public String getAnnotations() {
        return annotations;
    }

    public long getExpireTime() {
        return expireTimeMills;
    }

    public long getImgIndex() {
        return imgIndex;
    }

    public long getPublisherID() {
        return uid;
    }

    public DataState getState() {
        return state;
    }

    public boolean isValidate() {
        return state == DataState.LOADED;
    }
}
