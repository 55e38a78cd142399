package app.trade;

import app.base.BaseViewHolder;

import app.trade2.ConnectionModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Holds a ConnectionModel and, on each purchase update, passes the billing client and purchase
 * list to its processPurchases unchanged.
 */
public final class PurchasesUpdatedListener extends BaseViewHolder {

    public final ConnectionModel connection;

    public PurchasesUpdatedListener(ConnectionModel conn) {
        this.connection = conn;
    }

    @Override
    public void onPurchasesUpdated(BillingClient billingClient, List<Purchase> purchases) {
        connection.processPurchases(billingClient, purchases);
    }
}
