/*
 * DataView of SearchProductsResult that adds showProducts, a second way of passing a list of
 * products to the product selector page.
 */
package com.pelnomex.QPP.design.market.center.selector.fragments;

import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import app.callback.DataView;

public interface ProductSearchView extends DataView<SearchProductsResult>
{
	void showProducts(List<Product> products);
}
