/*
 * Handles the already-owned case: it carries the owned in-app purchases fetched after code 7 to
 * onPurchaseResult, then clears listener so the flow ends. Without a listener the list is dropped
 * and nothing is cleared.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClient;
import java.util.List;

import app.base.BaseViewHolder;

public final class PurchaseResultTask implements Runnable {
    public final BillingClient billingResult;
    public final BillingConnector connector;
    public final List purchases;

    public PurchaseResultTask(BillingConnector billingConnector, BillingClient billingClient, List list) {
        this.connector = billingConnector;
        this.billingResult = billingClient;
        this.purchases = list;
    }

    public final void run() {
        BillingConnector billingConnector = this.connector;
        BaseViewHolder baseViewHolder = billingConnector.listener;
        if (baseViewHolder != null) {
            baseViewHolder.onPurchaseResult(this.billingResult, this.purchases);
            billingConnector.listener = null;
        }
    }
}
