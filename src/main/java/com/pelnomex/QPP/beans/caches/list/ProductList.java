/*
 * Result list of products. create stores the given list together with the caller's result type.
 */
package com.pelnomex.QPP.beans.caches.list;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

public class ProductList extends SearchList<Product> {

    public ProductList() {
    }


    public static ProductList create(List<Product> products, ResultType resultType) {
        ProductList cache = new ProductList();
        cache.setDataList(products);
        cache.setResultType(resultType);
        return cache;
    }

}
