/*
 * Wraps one Product under the toggle type HISTORY_PRODUCT with the given operation, held in a
 * fixed one-element list that cannot be changed.
 */
package com.pelnomex.QPP.beans.toggles;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.Collections;

public class ToggleProductCache extends Toggle<Product> {

    public static ToggleProductCache create(Product product, Operation operation) {
        ToggleProductCache cacheData = Toggle.create(ToggleProductCache.class, operation, ToggleType.HISTORY_PRODUCT);
        cacheData.setData(Collections.singletonList(product));
        return cacheData;
    }

}
