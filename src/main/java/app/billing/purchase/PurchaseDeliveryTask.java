/*
 * Delivers the result of queryInAppPurchases on the main thread: it reads the connector and client
 * back out of the observer and passes them, with the purchase list, to onPurchasesQueried. The
 * listener stays set, and with no listener the list is dropped.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClient;
import java.util.List;

import app.base.BaseViewHolder;

public final class PurchaseDeliveryTask implements Runnable {
    public final List purchases;
    public final BillingResponseObserver listener;

    public PurchaseDeliveryTask(BillingResponseObserver billingResponseObserver, List list) {
        this.listener = billingResponseObserver;
        this.purchases = list;
    }

    public final void run() {
        BillingResponseObserver observer = this.listener;
        BaseViewHolder baseViewHolder = ((BillingConnector) observer.delegate).listener;
        if (baseViewHolder != null) {
            baseViewHolder.onPurchasesQueried((BillingClient) observer.result, this.purchases);
        }
    }
}
