/*
 * Holds one item id in a public field. The static factory only sets it and returns the body.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemUrlSelectBody implements Serializable {

    public long itemId;

    public static ItemUrlSelectBody create(long itemId) {
        ItemUrlSelectBody body = new ItemUrlSelectBody();
        body.itemId = itemId;

        return body;
    }
}
