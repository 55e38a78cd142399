package app.billing.purchase;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.m_2;

import java.util.List;

import app.base.BaseViewHolder;
import app.trade.PurchasesUpdatedListener;

/**
 * 购买连接器
 */
public final class BillingConnector {
    public com.android.billingclient.api.b_2 billingClient;
    public PurchaseUpdateListener purchaseListener;
    public ConnectionStateListener stateListener;
    public boolean connected;
    public Handler mainHandler;
    public BaseViewHolder listener;
    public PurchasesUpdatedListener fallbackListener;

    /**
     * Queries owned "inapp" purchases only when billingClient exists and b() returns true.
     * Otherwise this call makes no query.
     */
    public final void queryInAppPurchases() {
        if (this.billingClient != null && this.billingClient.b()) {
            com.android.billingclient.api.b_2 client = this.billingClient;
            m_2.a_2 paramsBuilder = new m_2.a_2();
            paramsBuilder.a = "inapp";
            // Results go to BillingResponseObserver.a, which posts a PurchaseDeliveryTask to the
            // main handler.
            client.f(new m_2(paramsBuilder), new BillingResponseObserver(this, client));
            return;
        }
        // Hands stateListener to g instead. The query is not repeated here.
        this.billingClient.g(this.stateListener);
    }

    /**
     * 购买更新监听listener
     */
    public static final class PurchaseUpdateListener implements k_2 {
        public final BillingConnector connector;

        public PurchaseUpdateListener(BillingConnector billingConnector) {
            this.connector = billingConnector;
        }

        /**
         * Dispatches by response code: 0 delivers the purchases, 7 re-queries the owned
         * in-app purchases, 1 stops the listener and any other code disposes it.
         */
        public final void a(@NonNull com.android.billingclient.api.e_2 billingResult, List<Purchase> purchases) {
            // Code 0 with a null list fails this check and also the 7 and 1 checks, so it ends in
            // DisposeTask.
            if (billingResult.a == 0  && purchases != null) {
                BillingConnector billingConnector = this.connector;
                billingConnector.mainHandler.post(new PurchaseDispatchTask(billingConnector, billingConnector.billingClient, purchases));
            } else if (billingResult.a == 7) {
                BillingConnector billingConnector = this.connector;
                com.android.billingclient.api.b_2 client = billingConnector.billingClient;
                m_2.a_2 paramsBuilder = new m_2.a_2();
                paramsBuilder.a = "inapp";
                client.f(new m_2(paramsBuilder), new com.android.billingclient.api.j_2() {
                    @Override
                    public final void a(@NonNull List result) {
                        // A null result posts nothing, and the listener stays attached.
                        if (result != null) {
                            BillingConnector billingConnector = PurchaseUpdateListener.this.connector;
                            com.android.billingclient.api.b_2 client = billingConnector.billingClient;
                            Log.e("deubg", "handleAlreadyOwnPurchases");
                            billingConnector.mainHandler.post(new PurchaseResultTask(billingConnector, client, result));
                        }
                    }
                });
            } else if (billingResult.a == 1) {
                this.connector.mainHandler.post(new StopTask(this.connector));
            } else {
                this.connector.mainHandler.post(new DisposeTask(this.connector, billingResult));
            }
        }
    }

    /**
     * Listener passed to the billing client when starting a connection.
     */
    public static final class ConnectionStateListener implements com.android.billingclient.api.c_2 {
        public final BillingConnector connector;

        public ConnectionStateListener(BillingConnector billingConnector) {
            this.connector = billingConnector;
        }
    }
}
