/*
 * Wraps a single user id in a serializable request body, and create is the only shown way to set
 * it.
 */
package com.pelnomex.QPP.apis.request.market;

import java.io.Serializable;

public class QueryMarketFollowingListBody implements Serializable {

    private long uid;

    public static QueryMarketFollowingListBody create(long uid) {
        QueryMarketFollowingListBody body = new QueryMarketFollowingListBody();
        body.uid = uid;
        return body;
    }
}
