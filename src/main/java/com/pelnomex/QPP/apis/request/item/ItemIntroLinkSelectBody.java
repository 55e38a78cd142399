/*
 * Holds one item id in a public field, which callers may also set directly instead of going
 * through the factory.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class ItemIntroLinkSelectBody implements Serializable {

    public long itemId;

    public static ItemIntroLinkSelectBody create(long itemId) {
        ItemIntroLinkSelectBody body = new ItemIntroLinkSelectBody();
        body.itemId = itemId;

        return body;
    }
}
