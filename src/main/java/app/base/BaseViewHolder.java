package app.base;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The listener that BillingConnector hands its events to. Every event does nothing here; each
 * listener overrides the ones it waits for. A flow's error result (onDisposed) is the listener's
 * billing error and a cancelled flow (onStopped) its quiet reset.
 */
public abstract class BaseViewHolder {

    public void onConnectionClosed() {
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

    /** The purchases found by a query of the purchase history. */
    public void onPurchasesQueried(BillingClient billingClient, List<Purchase> purchases) {
    }
}
