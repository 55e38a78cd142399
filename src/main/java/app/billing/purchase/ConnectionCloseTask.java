/*
 * Runs on the main handler after a failed billing setup and tells the listener, if there is one,
 * that the connection closed; the result is ignored and the listener stays set.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingResult;
import app.base.BaseViewHolder;

public final class ConnectionCloseTask implements Runnable {
    public final BillingConnector.ConnectionStateListener connector;

    public ConnectionCloseTask(BillingConnector.ConnectionStateListener connectionStateListener, BillingResult billingResult) {
        this.connector = connectionStateListener;
    }

    public final void run() {
        BaseViewHolder baseViewHolder = this.connector.connector.listener;
        if (baseViewHolder != null) {
            baseViewHolder.onConnectionClosed();
        }
    }
}
