/*
 * Receives SKU details from the billing library. For the entry whose SKU equals the owner's store
 * product id, it builds billing flow params and hands them, with the owner's billing flow, to the
 * presenter's view when that view is a StoreListener.
 */
package app.trade;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import app.billing.LoadingListener;
import app.billing.StoreListener;

public final class SkuDetailsMatcher implements SkuDetailsResponseListener {

    public final BillingPurchaseListener owner;

    public SkuDetailsMatcher(BillingPurchaseListener billingPurchaseListener) {
        this.owner = billingPurchaseListener;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Response code 0 is the billing library's OK. A failed query, a null list or an empty
        // list produces no callback, so the view is never told.
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            for (SkuDetails details : list) {
                // The loop does not stop at a match, so every matching entry in the list causes
                // its own view callback.
                if (details.getSku().equals(owner.storeProduct.getId())) {
                    // The params hold a one-item list with the matching details.
                    final BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                    LoadingListener listener = owner.presenter.view;
                    if (listener instanceof StoreListener) {
                        ((StoreListener) listener).onPurchaseUpdated(owner.billingFlow, build);
                    }
                }
            }
        }
    }
}
