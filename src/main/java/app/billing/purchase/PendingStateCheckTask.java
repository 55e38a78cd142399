/*
 * Posted after a successful billing setup; its run only reads the listener and calls getClass on
 * it, so no callback reaches the listener and nothing changes.
 */
package app.billing.purchase;

import app.base.BaseViewHolder;

public final class PendingStateCheckTask implements Runnable {
    public final BillingConnector.ConnectionStateListener connector;

    public PendingStateCheckTask(BillingConnector.ConnectionStateListener connectionStateListener) {
        this.connector = connectionStateListener;
    }

    public final void run() {
        BaseViewHolder baseViewHolder = this.connector.connector.listener;
        if (baseViewHolder != null) {
            baseViewHolder.getClass();
        }
    }
}
