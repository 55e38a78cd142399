/*
 * Callback through which the expiring-products screen receives its product list.
 */
package com.pelnomex.QPP.design.expire;

import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import app.callbacks.BaseCallback;

public interface ExpireProductView extends BaseCallback {
    void showExpiringProducts(List<Product> products);
}
