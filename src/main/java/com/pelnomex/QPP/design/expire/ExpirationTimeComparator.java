/*
 * Orders products by expiration time in milliseconds, earliest first; Long.compare avoids the
 * overflow a subtraction of two longs could cause.
 */
package com.pelnomex.QPP.design.expire;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.Comparator;

public final class ExpirationTimeComparator implements Comparator<Product> {
    @Override
    public final int compare(Product first, Product second) {
        return Long.compare(first.getExpirationTimeMills(), second.getExpirationTimeMills());
    }
}
