/*
 * Callback that receives either the loaded list of products or a DexException, and extends
 * BaseCallback.
 */
package com.pelnomex.QPP.design.main.inventory;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callbacks.BaseCallback;

public interface InventoryView extends BaseCallback {

    void showProducts(List<Product> products);

    void showError(DexException e);
}
