/*
 * Wraps one item id in a serializable request body. Nothing but the static factory assigns it in
 * this class.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemExtraDataTimestampBody implements Serializable {

    private long itemId;

    public static ItemExtraDataTimestampBody create(long itemId) {
        ItemExtraDataTimestampBody body = new ItemExtraDataTimestampBody();
        body.itemId = itemId;

        return body;
    }
}
