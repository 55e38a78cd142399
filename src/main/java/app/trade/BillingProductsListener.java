/*
 * Receives the billing library's answer to a product details query, writes store prices onto the
 * loader's products and then emits them. Each product is matched to the details by product id.
 * Products with no matching entry, or with no one-time offer, keep their current price. The same
 * product list is emitted once to the task's emitter whatever the response code.
 */
package app.trade;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.pelnomex.QPP.beans.store.StoreProduct;

import java.util.ArrayList;
import java.util.List;

public final class BillingProductsListener implements ProductDetailsResponseListener {
    public final BillingProductsTask task;

    public BillingProductsListener(BillingProductsTask task) {
        this.task = task;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        BillingProductsTask task = this.task;
        StoreProductPriceLoader loader = task.loader;
        // response code 0 is OK; copy the one-time price (given in micros) onto matching products
        if (billingResult.getResponseCode() == 0) {
            ArrayList products = loader.products;
            for (int i = 0, size = products.size(); i < size; i++) {
                StoreProduct product = (StoreProduct) products.get(i);
                // Every product is checked against every details entry, so if an id appears twice,
                // the later entry's price is the one kept.
                for (int j = 0, detailsSize = productDetails.size(); j < detailsSize; j++) {
                    ProductDetails details = productDetails.get(j);
                    if (product.getId().equals(details.getProductId()) && details.getOneTimePurchaseOfferDetails() != null) {
                        // Worked example: 1990000 micros divided by 1E06 gives 1.99.
                        product.setStorePrice(details.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1E06);
                    }
                }
            }
        }
        task.emitter.onNext(loader.products);
    }
}
