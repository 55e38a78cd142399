package app.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The listener that BillingConnector hands its events to. Each listener overrides the events it
 * waits for; the others do nothing, or pass on: a flow's error result (onDisposed) and a failed
 * set-up (onConnectionClosed) are the listener's billing error, a cancelled flow (onStopped) its
 * quiet reset, and a query's purchases (onPurchasesQueried) its purchase updates.
 */
public abstract class BaseViewHolder {

    public void onConnectionClosed() {
        onBillingError();
    }

    public void onDisposed() {
        onBillingError();
    }

    public void onStopped() {
        onBillingServiceDisconnected();
    }

    public void onCancelled() {
    }

    public void onBillingServiceDisconnected() {
    }

    public void onBillingError() {
    }

    /** New purchases from the billing flow. */
    public void onPurchasesUpdated(BillingClient billingClient, List<Purchase> purchases) {
    }

    /** The owned purchases, queried again after a flow. */
    public void onPurchaseResult(BillingClient billingClient, List<Purchase> purchases) {
    }

    /** The owned purchases that a query of the purchases finds. */
    public void onPurchasesQueried(BillingClient billingClient, List<Purchase> purchases) {
        onPurchasesUpdated(billingClient, purchases);
    }
}
