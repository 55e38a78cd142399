/*
 * Wraps one Product as a FAVORITE_PRODUCT toggle with the given operation, held in an immutable
 * one-element list that rejects any later add, remove or set.
 */
package com.pelnomex.QPP.beans.toggles;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.Collections;

public class ToggleFavoriteProduct extends Toggle<Product> {

    public static ToggleFavoriteProduct create(Product product, Operation operation) {
        ToggleFavoriteProduct cacheData = Toggle.create(ToggleFavoriteProduct.class, operation, ToggleType.FAVORITE_PRODUCT);
        cacheData.setData(Collections.singletonList(product));
        return cacheData;
    }
}
