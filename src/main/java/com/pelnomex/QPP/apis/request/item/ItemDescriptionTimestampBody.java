/*
 * Wraps a single item id in a serializable request body. The static factory is the only place that
 * sets it.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemDescriptionTimestampBody implements Serializable {

    private long itemId;

    public static ItemDescriptionTimestampBody create(long itemId) {
        ItemDescriptionTimestampBody body = new ItemDescriptionTimestampBody();
        body.itemId = itemId;

        return body;
    }
}
