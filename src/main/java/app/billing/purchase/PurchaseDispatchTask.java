/*
 * Delivers purchases from a successful update on the main thread: to the listener if one is set,
 * else to fallbackListener, else to no one. Unlike the result, stop and dispose tasks, it leaves
 * listener set, so repeated updates keep reaching the same receiver.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingClient;
import java.util.List;

import app.base.BaseViewHolder;
import app.trade.PurchasesUpdatedListener;

public final class PurchaseDispatchTask implements Runnable {
    /**
     * Holds the BillingClient passed in, which is handed on together with the list.
     */
    public final BillingClient billingResult;
    public final BillingConnector connector;
    public final List purchases;

    public PurchaseDispatchTask(BillingConnector billingConnector, BillingClient billingClient, List list) {
        this.connector = billingConnector;
        this.billingResult = billingClient;
        this.purchases = list;
    }

    public final void run() {
        BillingConnector billingConnector = this.connector;
        BaseViewHolder baseViewHolder = billingConnector.listener;
        List list = this.purchases;
        BillingClient result = this.billingResult;
        if (baseViewHolder != null) {
            baseViewHolder.onPurchasesUpdated(result, list);
            return;
        }
        PurchasesUpdatedListener purchasesUpdatedListener = billingConnector.fallbackListener;
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(result, list);
        }
    }
}
