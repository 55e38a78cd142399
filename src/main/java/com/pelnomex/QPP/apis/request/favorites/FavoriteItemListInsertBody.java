/*
 * Signed body for adding a product to favourites. create copies the product ID into the public
 * itemId after the superclass constructor has signed the request.
 */
package com.pelnomex.QPP.apis.request.favorites;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.products.Product;

public class FavoriteItemListInsertBody extends CertifyBody {
    public long itemId;

    public static FavoriteItemListInsertBody create(Product product) {
        FavoriteItemListInsertBody body = new FavoriteItemListInsertBody();
        body.itemId = product.getId();
        return body;
    }
}
