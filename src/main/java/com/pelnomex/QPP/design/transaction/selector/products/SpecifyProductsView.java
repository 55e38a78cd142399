/*
 * Callback the product selector implements: search results through DataView, plus a method for
 * appending further products.
 */
package com.pelnomex.QPP.design.transaction.selector.products;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import app.callback.DataView;

public interface SpecifyProductsView extends DataView<SearchProductsResult> {
    void showProducts(List<Product> products);
}
