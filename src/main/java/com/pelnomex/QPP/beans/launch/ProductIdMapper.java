/*
 * Raw Function that casts its argument to Product and returns its getId result.
 */
package com.pelnomex.QPP.beans.launch;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.function.Function;

public final class ProductIdMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Product)obj).getId();
    }
}
