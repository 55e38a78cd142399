/*
 * Single callback that hands a ProductList to the implementing view.
 */
package app.callback;

import com.pelnomex.QPP.beans.caches.list.ProductList;

import app.callbacks.BaseCallback;

public interface ProductListView extends BaseCallback
{
    void showProductList(ProductList productList);
}
