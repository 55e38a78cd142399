/*
 * Handles the product-details query for one store product. When the query succeeds, it builds
 * purchase-flow parameters for the matching product and hands them, together with the billing
 * client, to a view that implements StoreListener. When the newer product-details API is not
 * supported, it falls back to a SKU-details query.
 */
package app.trade;

import app.billing.LoadingListener;
import app.billing.StoreListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;
import com.pelnomex.QPP.beans.store.StoreProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingPurchaseListener implements ProductDetailsResponseListener {
    public final BillingPurchaseHandler presenter;
    public final StoreProduct storeProduct;
    /**
     * Holds the BillingClient used both to start the purchase and for the fallback query.
     */
    public final BillingClient billingFlow;

    public BillingPurchaseListener(BillingPurchaseHandler storePresenter, StoreProduct storeProduct, BillingClient billingClient) {
        this.presenter = storePresenter;
        this.storeProduct = storeProduct;
        this.billingFlow = billingClient;
    }

    // Hands flow params for the matching product to the view; on code -2 it queries the product again.
    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        int responseCode = result.getResponseCode();
        BillingClient billingClient = this.billingFlow;
        StoreProduct storeProduct = this.storeProduct;
        // In Play Billing, -2 is FEATURE_NOT_SUPPORTED and 0 is OK.
        if (responseCode != -2) {
            // Any other response code, or an empty details list, ends here without calling the
            // view.
            if (responseCode == 0 && detailsList.size() > 0) {
                // Each entry whose id equals the store product's id produces its own
                // onPurchaseUpdated call.
                for (int i = 0; i < detailsList.size(); i++) {
                    ProductDetails details = detailsList.get(i);
                    if (details.getProductId().equals(storeProduct.getId())) {
                        // An in-app product needs no offer token; build() checks the details.
                        // The flow carries exactly one product.
                        ImmutableList paramsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                        LoadingListener view = this.presenter.view;
                        if (view instanceof StoreListener) {
                            ((StoreListener) view).onPurchaseUpdated(billingClient, flowParams);
                        }
                    }
                }
            }
            return;
        }
        List ids = Collections.singletonList(storeProduct.getId());
        ArrayList idList = new ArrayList<>(ids);
        // The fallback asks for the one product id as an in-app SKU; SkuDetailsMatcher receives
        // this listener to use the reply.
        SkuDetailsParams queryParams = SkuDetailsParams.newBuilder().setSkusList(idList).setType("inapp").build();
        billingClient.querySkuDetailsAsync(queryParams, new SkuDetailsMatcher(this));
    }
}
