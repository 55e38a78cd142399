package app.billing.purchase;

import android.content.Context;
import android.os.Looper;

import androidx.core.view.e2_2;

import com.android.billingclient.api.k_2;
import com.android.billingclient.api.m0_2;

public final class BillingConnectorProvider {
    /**
     * volatile is needed for the double-checked lock below. Without it, another thread could see
     * instance before its fields are written.
     */
    public static volatile BillingConnectorProvider instance;
    public BillingConnector connector;

    public static BillingConnectorProvider getInstance() {
        // The fast path skips the lock once instance is set.
        if (instance == null) {
            synchronized (BillingConnectorProvider.class) {
                // Checked again under the lock, so two racing threads build only one connector.
                if (instance == null) {
                    BillingConnector newConnector = new BillingConnector();
                    // All tasks posted by the connector therefore run on the main thread.
                    newConnector.mainHandler = androidx.core.os.f_2.a(Looper.getMainLooper());
                    newConnector.connected = false;
                    newConnector.stateListener = new BillingConnector.ConnectionStateListener(newConnector);
                    newConnector.purchaseListener = new BillingConnector.PurchaseUpdateListener(newConnector);
                    BillingConnectorProvider provider = new BillingConnectorProvider();
                    provider.connector = newConnector;
                    // Published only after the connector is fully wired, so readers never see a
                    // half-built provider.
                    instance = provider;
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call builds the client. Later calls return the same connector and ignore the
     * context passed in.
     */
    public static BillingConnector initConnector(Context context) {
        BillingConnector billingConnector = getInstance().connector;
        // The application context is kept rather than the caller's, so the client does not hold an
        // Activity alive.
        Context applicationContext = context.getApplicationContext();
        if (billingConnector.billingClient == null) {
            com.android.billingclient.api.a_2.a_3 billingClientBuilder = new com.android.billingclient.api.a_2.a_3(applicationContext);
            billingClientBuilder.a = new e2_2();
            billingClientBuilder.c = billingConnector.purchaseListener;
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (billingClientBuilder.c == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (billingClientBuilder.a == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            com.android.billingclient.api.b_2 billingClient;
            if (billingClientBuilder.c != null) {
                e2_2 pendingParams = billingClientBuilder.a;
                k_2 purchasesListener = billingClientBuilder.c;
                // a() chooses between m0_2 and b_2. Both receive the same params, context and
                // purchase listener.
                billingClient = billingClientBuilder.a() ? new m0_2(pendingParams, applicationContext, purchasesListener)
                        : new com.android.billingclient.api.b_2(pendingParams, applicationContext, purchasesListener);
            } else {
                e2_2 pendingParams = billingClientBuilder.a;
                billingClient = billingClientBuilder.a() ? new m0_2(pendingParams, applicationContext)
                        : new com.android.billingclient.api.b_2(pendingParams, applicationContext);
            }
            billingConnector.billingClient = billingClient;
            return billingConnector;
        }
        return billingConnector;
    }
}
