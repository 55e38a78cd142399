/*
 * Callbacks the store screen implements so store loading and purchasing can update it: the product
 * list or a load error, a product dialog, launching the billing flow, a progress dialog and
 * purchase errors.
 */
package com.pelnomex.QPP.design.store;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callbacks.BaseCallback;

public interface StoreView extends BaseCallback {
    /**
     * 显示套餐列表
     */
    void showProducts(List<StoreProduct> products);

    /**
     * 显示加载错误
     */
    void showLoadError(DexException errorCode);

    /**
     * 显示套餐对话框
     */
    void showProductDialog(StoreProduct product);

    void launchBillingFlow(BillingClient holder, BillingFlowParams param);

    void showProgressDialog();

    void showPurchaseError(DexException exception);
}
