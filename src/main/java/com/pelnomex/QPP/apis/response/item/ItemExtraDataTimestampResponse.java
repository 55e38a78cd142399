/*
 * Maps the JSON key timestamp onto the differently named long field updateTime, which stays 0 if
 * the key is absent.
 */
package com.pelnomex.QPP.apis.response.item;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemExtraDataTimestampResponse extends ApiResponse {

    @SerializedName("timestamp")
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }
}
