package app.trade;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import app.billing.LoadingListener;
import app.billing.StoreListener;

/**
 * Builds billing flow params for the SKU matching the owner's store product and passes them to a
 * StoreListener view.
 */
public final class SkuDetailsMatcher {

    public final BillingPurchaseListener owner;

    public SkuDetailsMatcher(BillingPurchaseListener billingPurchaseListener) {
        this.owner = billingPurchaseListener;
    }

    public final void onSkuDetailsResponse(com.android.billingclient.api.e_2 billingResult, List<SkuDetails> list) {
        // Only result code 0 with a non-empty list is handled; anything else produces no callback.
        if (billingResult.a == 0 && list != null && list.size() > 0) {
            for (SkuDetails details : list) {
                // Every entry matching the id triggers its own callback.
                if (details.b.optString("productId").equals(owner.storeProduct.getId())) {
                    com.android.billingclient.api.d_2.a_2 billingFlowParams = new com.android.billingclient.api.d_2.a_2();

                    com.android.billingclient.api.d_2.c_2.a_2 updateParams = new com.android.billingclient.api.d_2.c_2.a_2();

                    // The params get fresh default update params and a one-item list holding the
                    // matching details.
                    billingFlowParams.c = updateParams;

                    ArrayList<SkuDetails> arrayList = new ArrayList<>();
                    arrayList.add(details);

                    billingFlowParams.b = arrayList;
                    final com.android.billingclient.api.d_2 build = billingFlowParams.a();
                    LoadingListener listener = owner.presenter.view;
                    if (listener instanceof StoreListener) {
                        ((StoreListener) listener).onPurchaseUpdated(owner.billingFlow, build);
                    }
                }
            }
        }
    }
}
