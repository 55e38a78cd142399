/*
 * Holds one item id, a primitive long set by the static factory, so the field is never null.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemExtraDataSelectBody implements Serializable {

    private long itemId;

    public static ItemExtraDataSelectBody create(long itemId) {
        ItemExtraDataSelectBody body = new ItemExtraDataSelectBody();
        body.itemId = itemId;

        return body;
    }
}
