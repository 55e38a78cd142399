/*
 * Unsigned body that asks for one user's favourite item list, identified only by uid, with no
 * paging fields.
 */
package com.pelnomex.QPP.apis.request.favorites;

import java.io.Serializable;

public class FavoriteItemListSelectBody implements Serializable {
    public long uid;

    public static FavoriteItemListSelectBody create(long uid) {
        FavoriteItemListSelectBody body = new FavoriteItemListSelectBody();
        body.uid = uid;
        return body;
    }
}
