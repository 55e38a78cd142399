/*
 * Holds the one BillingConnector for the process and builds its BillingClient on demand.
 * getInstance lazily creates the connector with its main-thread handler and both listeners.
 * initConnector then attaches a BillingClient and must run before
 * BillingConnector.queryInAppPurchases.
 */
package app.billing.purchase;

import android.content.Context;
import android.os.Looper;

import android.os.Handler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public final class BillingConnectorProvider {
    public static volatile BillingConnectorProvider instance;
    public BillingConnector connector;

    public static BillingConnectorProvider getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully wired provider, because instance is assigned only after the connector is set up.
        if (instance == null) {
            synchronized (BillingConnectorProvider.class) {
                if (instance == null) {
                    BillingConnector newConnector = new BillingConnector();
                    newConnector.mainHandler = new Handler(Looper.getMainLooper());
                    newConnector.connected = false;
                    newConnector.stateListener = new BillingConnector.ConnectionStateListener(newConnector);
                    newConnector.purchaseListener = new BillingConnector.PurchaseUpdateListener(newConnector);
                    BillingConnectorProvider provider = new BillingConnectorProvider();
                    provider.connector = newConnector;
                    instance = provider;
                }
            }
        }
        return instance;
    }

    public static BillingConnector initConnector(Context context) {
        BillingConnector billingConnector = getInstance().connector;
        // The application context is used because the client lives in the singleton; an Activity
        // context stored here would be kept alive with it.
        Context applicationContext = context.getApplicationContext();
        // Later calls return the existing connector unchanged, whatever context they pass.
        if (billingConnector.billingClient == null) {
            billingConnector.billingClient = BillingClient.newBuilder(applicationContext)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(billingConnector.purchaseListener)
                    .build();
            return billingConnector;
        }
        return billingConnector;
    }
}
