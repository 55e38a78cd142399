/*
 * Reacts to billing events for one store product. onPurchasesQueried picks the path: an
 * unacknowledged purchase of this product goes to the view at once, and otherwise a product
 * details query starts whose answer goes to BillingPurchaseListener. onPurchaseResult reports each
 * purchase to the presenter, using PurchaseSubscriber for non-pending purchases and
 * BooleanSubscriber for pending ones.
 */
package app.trade;

import com.android.billingclient.api.BillingClient;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.base.BaseViewHolder;
import app.billing.LoadingListener;
import app.billing.StoreListener;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;

/**
 * Billing callbacks for buying one store product; most outcomes clear the connector's listener and
 * call hideViewLoading on the presenter.
 */
public final class StoreBillingListener extends BaseViewHolder {

    public final BillingPurchaseHandler presenter;
    public final StoreProduct storeProduct;

    public StoreBillingListener(BillingPurchaseHandler storePresenter, StoreProduct storeProduct1) {
        presenter = storePresenter;
        storeProduct = storeProduct1;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        presenter.hideViewLoading();
    }

    @Override
    public final void onBillingError() {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;

        LoadingListener listener = presenter.view;
        // The error reaches the view only when it is a StoreListener; other views get just the
        // hideViewLoading call.
        if (listener instanceof StoreListener) {
            ((StoreListener) listener).onQueryError(new DexException(-27));
        }
        presenter.hideViewLoading();
    }

    @Override
    public final void onPurchasesUpdated(BillingClient billingResult, List<Purchase> list) {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        // The listener is cleared before processPurchases runs, and loading is hidden only after
        // processPurchases returns.
        presenter.processPurchases(billingResult, list);
        presenter.hideViewLoading();
    }

    @Override
    public final void onPurchaseResult(BillingClient billingResult, List<Purchase> billingList) {
        // Each purchase is handled on its own: several purchases cause one report each, and an
        // empty list does nothing.
        for (Purchase purchase : billingList) {
            // a raw purchase state of 4 marks a pending purchase
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                // This branch neither clears the connector's listener nor hides loading here.
                // PurchaseSubscriber gets the purchase, the product and the full list.
                presenter.reportPurchase(billingResult, purchase, new PurchaseSubscriber(presenter, purchase, storeProduct, billingList));
            } else {
                // A pending purchase hides loading and detaches the listener first, and is still
                // reported with a BooleanSubscriber.
                presenter.hideViewLoading();
                String orderId = purchase.getOrderId();
                TextUtils.isEmpty(orderId);
                BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;

                presenter.reportPurchase(billingResult, purchase, new BooleanSubscriber());
            }
        }
    }

    @Override
    public final void onPurchasesQueried(BillingClient billingResult, List<Purchase> billingList) {
        // found is set only for a purchase of this product that is not yet acknowledged.
        // Acknowledged purchases fall through to the details query.
        boolean found = false;
        for (Purchase purchase : billingList) {
            for (Object sku : purchase.getProducts()) {
                if (((String) sku).equals(storeProduct.getId())) {
                    if (!purchase.isAcknowledged()) {
                        found = true;
                        // This break leaves only the SKU loop. The found check below then ends the
                        // method, so later purchases are not examined.
                        break;
                    }
                }
            }

            if (found) {
                BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
                LoadingListener listener = presenter.view;
                if (listener instanceof StoreListener) {
                    ((StoreListener) listener).onProductFetched(storeProduct);
                }
                presenter.hideViewLoading();
                return;
            }
        }

        // Reached when no unacknowledged purchase matched, including an empty purchase list. The
        // query asks for this single product as an in-app type and passes the client on to
        // BillingPurchaseListener.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(storeProduct.getId()).setProductType("inapp").build();
        billingResult.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(product)).build(),
                new BillingPurchaseListener(presenter, storeProduct, billingResult));
    }
}
