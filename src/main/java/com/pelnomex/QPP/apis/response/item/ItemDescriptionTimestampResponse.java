/*
 * Carries a single long timestamp, which stays 0 when none is supplied.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemDescriptionTimestampResponse extends ApiResponse {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

}
