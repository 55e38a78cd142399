package app.trade;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;
import app.billing.LoadingListener;
import app.billing.StoreListener;

import java.util.List;

/**
 * Reacts to the outcome for one store product purchase and updates the BillingPurchaseHandler's view.
 */
public final class PurchaseSubscriber extends SimpleSubscriber {
    public final BillingPurchaseHandler owner;
    public final Purchase purchase;
    public final StoreProduct product;
    public final List purchases;

    public PurchaseSubscriber(BillingPurchaseHandler owner, Purchase purchase, StoreProduct product, List purchases) {
        this.owner = owner;
        this.purchase = purchase;
        this.product = product;
        this.purchases = purchases;
    }

    @Override
    public final void onFailure(DexException e) {
        // The connector's billingSubscriber is cleared on every failure, before the view is told
        // anything.
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        // Error code 160 is not shown to the view, but the view is still released.
        if(e.getErrorCode() != 160) {
            LoadingListener view = this.owner.view;
            if(view instanceof StoreListener) {
                ((StoreListener)view).onQueryError(e);
            }
        }

        this.owner.showViewLoading();
    }

    @Override
    public final void onSuccess(Object o) {
        boolean hasOrderId = true;
        // A missing or empty orderId means onReady() is never called.
        String orderId = this.purchase.getOrderId();
        if(TextUtils.isEmpty((TextUtils.isEmpty(orderId) ? null : orderId))) {
            hasOrderId = false;
        }

        BillingPurchaseHandler presenter = this.owner;
        if(hasOrderId && presenter.view instanceof StoreListener) {
            // The labeled break stops at the first purchase listing this product's id, so
            // onReady() is called at most once.
            search:
            for(Object item: this.purchases) {
                for(Object sku: ((Purchase)item).getProducts()) {
                    if(((String)sku).equals(this.product.getId())) {
                        ((StoreListener)presenter.view).onReady();
                        break search;
                    }
                }
            }
        }

        // Purchases are refreshed and the view is released on every success, whether or not
        // onReady() was called.
        presenter.loadStoreInfo(new UserDetailSubscriber(this));
        presenter.showViewLoading();
    }
}
