/*
 * Maps a follower record's sellerID field, exposed through the getter name getUid.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

public class MarketFollower implements Serializable {

    private long sellerID;

    public long getUid() {
        return sellerID;
    }
}
