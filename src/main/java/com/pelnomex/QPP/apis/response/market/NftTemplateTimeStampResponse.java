/*
 * Carries one read-only NFT template timestamp, outside the ApiResponse hierarchy.
 */
package com.pelnomex.QPP.apis.response.market;

import java.io.Serializable;

public class NftTemplateTimeStampResponse implements Serializable {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

}
