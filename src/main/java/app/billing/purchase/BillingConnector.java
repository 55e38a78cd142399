/*
 * Wraps a Google Play BillingClient and turns its callbacks into Runnable tasks posted to a
 * main-thread Handler, which report to one BaseViewHolder listener. PurchaseUpdateListener
 * receives the client's purchase updates and picks a task by response code.
 * ConnectionStateListener records the connection flag after setup and disconnection.
 * queryInAppPurchases either queries owned in-app purchases through BillingResponseObserver or
 * starts a connection. BillingConnectorProvider fills the fields, so initConnector must build
 * billingClient there before any query is made.
 */
package app.billing.purchase;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

import app.base.BaseViewHolder;

/**
 * 购买连接器
 */
public final class BillingConnector {
    /**
     * Built once by BillingConnectorProvider.initConnector, with purchaseListener as its update
     * listener; null until then.
     */
    public BillingClient billingClient;
    public PurchaseUpdateListener purchaseListener;
    public ConnectionStateListener stateListener;
    /**
     * Set from the setup result and cleared on disconnect; the query path checks isReady on the
     * client rather than this flag.
     */
    public boolean connected;
    public boolean busy;
    /**
     * Bound to the main looper by the provider; every task is posted here, so all listener
     * callbacks run on the main thread.
     */
    public Handler mainHandler;
    /**
     * Receives every task callback; PurchaseResultTask, StopTask and DisposeTask set it back to
     * null after notifying it, so each of those ends one flow.
     */
    public BaseViewHolder listener;
    /**
     * Read only by PurchaseDispatchTask, and only when listener is null.
     */
    public app.trade.PurchasesUpdatedListener fallbackListener;

    /**
     * Queries owned "inapp" purchases only when billingClient exists and is ready.
     * Otherwise this call makes no query.
     */
    public final void queryInAppPurchases() {
        if (this.billingClient != null && this.billingClient.isReady()) {
            BillingClient client = this.billingClient;
            // Results go to BillingResponseObserver, which posts a PurchaseDeliveryTask to the
            // main handler.
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new BillingResponseObserver(this, client));
            return;
        }
        // Starts the connection instead. The query is not repeated here.
        this.billingClient.startConnection(this.stateListener);
    }

    /**
     * 购买更新监听listener
     */
    public static final class PurchaseUpdateListener implements PurchasesUpdatedListener {
        public final BillingConnector connector;

        public PurchaseUpdateListener(BillingConnector billingConnector) {
            this.connector = billingConnector;
        }

        /**
         * Dispatches by response code: 0 delivers the purchases, 7 re-queries the owned
         * in-app purchases, 1 stops the listener and any other code disposes it.
         */
        public final void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
            // Code 0 is OK. With a null list, OK fails this check and also the 7 and 1 checks, so
            // it ends in the last branch and disposes the listener.
            if (billingResult.getResponseCode() == 0  && purchases != null) {
                BillingConnector billingConnector = this.connector;
                billingConnector.mainHandler.post(new PurchaseDispatchTask(billingConnector, billingConnector.billingClient, purchases));
            } else if (billingResult.getResponseCode() == 7) {
                BillingConnector billingConnector = this.connector;
                BillingClient client = billingConnector.billingClient;
                // Code 7 means the item is already owned; the owned in-app purchases are fetched
                // again and go to PurchaseResultTask instead of PurchaseDispatchTask.
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
                    @Override
                    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> result) {
                        if (result != null) {
                            BillingConnector billingConnector = PurchaseUpdateListener.this.connector;
                            BillingClient client = billingConnector.billingClient;
                            Log.e("deubg", "handleAlreadyOwnPurchases");
                            billingConnector.mainHandler.post(new PurchaseResultTask(billingConnector, client, result));
                        }
                    }
                });
            } else if (billingResult.getResponseCode() == 1) {
                // Code 1 is a user cancel.
                this.connector.mainHandler.post(new StopTask(this.connector));
            } else {
                this.connector.mainHandler.post(new DisposeTask(this.connector, billingResult));
            }
        }
    }

    /**
     * Listener passed to the billing client when starting a connection.
     */
    public static final class ConnectionStateListener implements BillingClientStateListener {
        public final BillingConnector connector;

        public ConnectionStateListener(BillingConnector billingConnector) {
            this.connector = billingConnector;
        }

        @Override
        public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // 0 is OK; any other setup code leaves connected false.
            connector.connected = billingResult.getResponseCode() == 0;
            connector.mainHandler.post(connector.connected ? new PendingStateCheckTask(this) : new ConnectionCloseTask(this, billingResult));
        }

        @Override
        public final void onBillingServiceDisconnected() {
            // Only the flag is cleared and no reconnect is made here; the next queryInAppPurchases
            // call sees isReady false and starts one.
            connector.connected = false;
        }
    }
}
