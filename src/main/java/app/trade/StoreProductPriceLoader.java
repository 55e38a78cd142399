/*
 * Starts the price lookup when subscribed. It installs a BillingProductsTask as the listener of
 * the shared billing connector and asks the connector to query in-app purchases. That task and
 * BillingProductsListener then emit the products. Prices are written onto the same product objects
 * this loader holds.
 */
package app.trade;

import android.content.Context;

import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;
import com.pelnomex.QPP.beans.store.StoreProduct;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public final class StoreProductPriceLoader implements FlowableOnSubscribe<List<StoreProduct>> {
    public final BillingPurchaseHandler parent;
    public final ArrayList products;

    public StoreProductPriceLoader(BillingPurchaseHandler parent, ArrayList products) {
        this.parent = parent;
        this.products = products;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<StoreProduct>> emitter) {
        Context context = AppContextHolder.context;
        BillingConnector billingConnector = BillingConnectorProvider.initConnector(context);
        billingConnector.listener = new BillingProductsTask(this, emitter);
        billingConnector.queryInAppPurchases();
    }
}
