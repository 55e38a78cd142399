/*
 * Posted when a purchase update reports code 1, a user cancel; it calls onStopped on the listener
 * if one is set and then clears it, ending that flow.
 */
package app.billing.purchase;

import app.base.BaseViewHolder;

public final class StopTask implements Runnable {
    public final BillingConnector connector;

    public StopTask(BillingConnector billingConnector) {
        this.connector = billingConnector;
    }

    public final void run() {
        BillingConnector billingConnector = this.connector;
        BaseViewHolder baseViewHolder = billingConnector.listener;
        if (baseViewHolder != null) {
            baseViewHolder.onStopped();
            billingConnector.listener = null;
        }
    }
}
