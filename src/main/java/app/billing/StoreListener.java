/*
 * Callbacks that a store integration reports through: readiness, products fetched as a list or one
 * at a time, query errors, purchase updates carrying a BillingClient with BillingFlowParams, and
 * purchase errors, with every failure wrapped in DexException.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public interface StoreListener {

    void onReady();

    void onProductsFetched(List<StoreProduct> products);

    void onProductFetched(StoreProduct product);

    void onQueryError(DexException error);

    void onPurchaseUpdated(BillingClient result, BillingFlowParams purchase);

    void onPurchaseError(DexException error);
}
