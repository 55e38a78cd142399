/*
 * Posted for update codes other than 0, 7 and 1, or for 0 with a null list; it notifies the
 * listener once through onDisposed, then clears it so later tasks skip it.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingResult;
import app.base.BaseViewHolder;

public final class DisposeTask implements Runnable {
    public final BillingConnector connector;

    public DisposeTask(BillingConnector billingConnector, BillingResult billingResult) {
        this.connector = billingConnector;
    }

    public final void run() {
        BillingConnector billingConnector = this.connector;
        BaseViewHolder baseViewHolder = billingConnector.listener;
        if (baseViewHolder != null) {
            baseViewHolder.onDisposed();
            billingConnector.listener = null;
        }
    }
}
