/*
 * Builds a request body holding one item id, which the static factory sets and Gson serializes
 * under the key "itemId".
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemDescriptionSelectBody implements Serializable {

    private long itemId;

    public static ItemDescriptionSelectBody create(long itemId) {
        ItemDescriptionSelectBody body = new ItemDescriptionSelectBody();
        body.itemId = itemId;

        return body;
    }
}
