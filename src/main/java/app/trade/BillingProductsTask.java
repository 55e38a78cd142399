/*
 * Serves as the billing connector's listener. When the connection closes, it emits the loader's
 * products without store prices. When purchases update, it builds one details query covering every
 * loaded product and passes the answer to BillingProductsListener. Both paths first clear the
 * shared connector's listener field, which detaches this task, before the product list reaches the
 * emitter.
 */
package app.trade;

import app.base.BaseViewHolder;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelnomex.QPP.beans.store.StoreProduct;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

public final class BillingProductsTask extends BaseViewHolder {
    public final StoreProductPriceLoader loader;
    public final FlowableEmitter emitter;

    public BillingProductsTask(StoreProductPriceLoader loader, FlowableEmitter emitter) {
        this.loader = loader;
        this.emitter = emitter;
    }

    @Override
    public final void onConnectionClosed() {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        // Loading is hidden only on this path; the priced path through BillingProductsListener
        // does not touch the view.
        this.loader.parent.hideViewLoading();
        // A billing connection that failed to set up still emits the products, just without store prices.
        this.emitter.onNext(this.loader.products);
    }

    @Override
    public final void onPurchasesUpdated(BillingClient billingClient, List<Purchase> purchases) {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        // Each product id becomes one "inapp" query entry. The purchases argument is never read;
        // only the client is used.
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        ArrayList products = this.loader.products;
        for (int i = 0, size = products.size(); i < size; i++) {
            String productId = ((StoreProduct) products.get(i)).getId();
            QueryProductDetailsParams.Product productParams = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("inapp")
                    .build();
            productList.add(productParams);
        }
        QueryProductDetailsParams.Builder billingProducts = QueryProductDetailsParams.newBuilder();
        billingProducts.setProductList(productList);
        QueryProductDetailsParams _products = billingProducts.build();
        // The query is asynchronous, so the emitter is fed later by BillingProductsListener, not
        // by this method.
        billingClient.queryProductDetailsAsync(_products, new BillingProductsListener(this));
    }
}
