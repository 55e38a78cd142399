/*
 * Receives billing purchase updates. It first sets the listener field of the billing connector
 * obtained for the app context to null, then passes the billing client and the purchases, which
 * may be null, to the purchase handler given at construction.
 */
package app.trade;

import com.android.billingclient.api.BillingClient;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseViewHolder;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Purchase update callback that clears the billing connector's instance
 * and forwards the result to the purchase handler.
 */
public final class PurchaseUpdateListener extends BaseViewHolder {

    public final BillingPurchaseHandler purchaseHandler;

    public PurchaseUpdateListener(BillingPurchaseHandler purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingClient billingResult, @Nullable List<Purchase> purchases) {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        purchaseHandler.processPurchases(billingResult, purchases);
    }
}
