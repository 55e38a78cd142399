/*
 * Carries the receiver list total from the "total" key and reports whether it is zero.
 */
package com.pelnomex.QPP.apis.response.trade;

import com.pelnomex.QPP.apis.response.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class QueryReceiverListCountResponse extends ApiResponse {

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    /**
     * True only when total is exactly 0, which is also the value when the key is absent; any other
     * value, negative included, counts as non-empty.
     */
    public boolean isEmpty() {
        return total == 0 ? true : false;
    }
}
