/*
 * Response that carries a timestamp, read through getTimestampMills, together with the inherited
 * error code.
 */
package com.pelnomex.QPP.apis.response.favorites;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ContactListTimestampResponse extends ApiResponse {
    private long timestamp;

    public long getTimestampMills() {
        return timestamp;
    }
}
