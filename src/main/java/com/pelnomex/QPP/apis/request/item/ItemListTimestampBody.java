/*
 * Builds a request body holding a list of item ids, made either from a list or from a single id.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ItemListTimestampBody implements Serializable {

    private List<Long> itemIds;

    public static ItemListTimestampBody create(List<Long> itemIds) {
        ItemListTimestampBody body = new ItemListTimestampBody();
        // The caller's list is kept as it is, not copied.
        body.itemIds = itemIds;

        return body;
    }

    public static ItemListTimestampBody create(long itemId) {
        ItemListTimestampBody body = new ItemListTimestampBody();
        // An id of 42 becomes the immutable one-element list [42].
        body.itemIds = Collections.singletonList(itemId);

        return body;
    }
}
