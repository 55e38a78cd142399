/*
 * Carries a single long timestamp in a public field and returns it unchanged.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemIntroLinkTimestampResponse extends ApiResponse {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
