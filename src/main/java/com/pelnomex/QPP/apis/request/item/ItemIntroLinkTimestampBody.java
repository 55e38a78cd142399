/*
 * Wraps one item id in a public field, so callers can read or change it without going through the
 * factory.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemIntroLinkTimestampBody implements Serializable {

    public long itemId;

    public static ItemIntroLinkTimestampBody create(long itemId) {
        ItemIntroLinkTimestampBody body = new ItemIntroLinkTimestampBody();
        body.itemId = itemId;

        return body;
    }
}
