package app.trade;

import app.billing.LoadingListener;
import app.billing.StoreListener;

import com.google.android.gms.internal.play_billing.zzbe;
import com.google.common.collect.ImmutableList;
import com.pelnomex.QPP.beans.store.StoreProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles product details for one StoreProduct: on a match it builds flow params and hands them to
 * the view.
 */
public final class BillingPurchaseListener implements com.android.billingclient.api.i_2 {
    public final BillingPurchaseHandler presenter;
    public final StoreProduct storeProduct;
    public final com.android.billingclient.api.a_2 billingFlow;

    public BillingPurchaseListener(BillingPurchaseHandler storePresenter, StoreProduct storeProduct, com.android.billingclient.api.a_2 billingClient) {
        this.presenter = storePresenter;
        this.storeProduct = storeProduct;
        this.billingFlow = billingClient;
    }

    // Hands flow params for the matching product to the view; on code -2 it queries the product again.
    @Override
    public final void a(com.android.billingclient.api.e_2 result, ArrayList detailsList) {
        int responseCode = result.a;
        com.android.billingclient.api.a_2 billingClient = this.billingFlow;
        StoreProduct storeProduct = this.storeProduct;
        // Any code other than -2 ends here. Nothing is sent to the view unless the code is 0 with
        // a non-empty list.
        if (responseCode != -2) {
            if (responseCode == 0 && detailsList.size() > 0) {
                // Every entry whose id matches is handled, so duplicate matches notify the view
                // more than once.
                for (int i = 0; i < detailsList.size(); i++) {
                    com.android.billingclient.api.h_2 details = (com.android.billingclient.api.h_2) detailsList.get(i);
                    if (details.c.equals(storeProduct.getId())) {
                        com.android.billingclient.api.d_2.b_2.a_2 paramsBuilder = new com.android.billingclient.api.d_2.b_2.a_2();
                        paramsBuilder.a = details;
                        // The offer token is set only if details.a() returns an object with a
                        // non-null token; otherwise it stays unset.
                        if (details.a() != null) {
                            details.a().getClass();
                            String offerToken = details.a().b;
                            if (offerToken != null) {
                                paramsBuilder.b = offerToken;
                            }
                        }
                        // Both checks run before the params are built; per their messages, product
                        // details are always needed and an offer token is needed when
                        // paramsBuilder.a.h is set.
                        zzbe.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                        if (paramsBuilder.a.h != null) {
                            zzbe.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }
                        // The flow carries exactly one product.
                        ImmutableList paramsList = ImmutableList.of(new com.android.billingclient.api.d_2.b_2(paramsBuilder));
                        com.android.billingclient.api.d_2.a_2 flowBuilder = new com.android.billingclient.api.d_2.a_2();
                        flowBuilder.c = new com.android.billingclient.api.d_2.c_2.a_2();
                        flowBuilder.a = new ArrayList<>(paramsList);
                        com.android.billingclient.api.d_2 flowParams = flowBuilder.a();
                        LoadingListener view = this.presenter.view;
                        if (view instanceof StoreListener) {
                            ((StoreListener) view).onPurchaseUpdated(billingClient, flowParams);
                        }
                    }
                }
            }
            return;
        }
        // On -2 the query is repeated for this product's id alone, and SkuDetailsMatcher handles
        // the reply.
        List ids = Collections.singletonList(storeProduct.getId());
        ArrayList idList = new ArrayList<>(ids);
        com.android.billingclient.api.n_2 queryParams = new com.android.billingclient.api.n_2();
        queryParams.a = idList;
        billingClient.e(queryParams, new SkuDetailsMatcher(this));
    }
}
