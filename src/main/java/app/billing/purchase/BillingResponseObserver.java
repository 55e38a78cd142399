/*
 * Serves as either a billing query listener or an RxJava SingleObserver, and the two fields hold
 * different objects for each constructor. As a query listener it posts a PurchaseDeliveryTask,
 * which reads delegate back as the connector and result as the client. As a SingleObserver it
 * forwards onSuccess and onError to the wrapped observer and stores the subscription in the shared
 * AtomicReference.
 */
package app.billing.purchase;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The constructor decides the valid methods. With BillingConnector, only onQueryPurchasesResponse
 * may be used. With SingleObserver and AtomicReference, only onError, onSubscribe and onSuccess.
 */
public final class BillingResponseObserver implements PurchasesResponseListener, SingleObserver {
    public final Object delegate;
    public final Object result;

    public BillingResponseObserver(BillingConnector billingConnector, BillingClient result) {
        this.delegate = billingConnector;
        this.result = result;
    }

    /**
     * The BillingResult is not checked, so the list is delivered whatever the response code.
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> interstingPurchases) {
        ((BillingConnector) delegate).mainHandler.post(new PurchaseDeliveryTask(this, interstingPurchases));
    }

    @Override
    public void onError(Throwable th) {
        ((SingleObserver) this.delegate).onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace stores the new Disposable without disposing the old one, and disposes the new
        // one at once if the reference already holds the disposed marker.
        DisposableHelper.replace((AtomicReference) this.result, disposable);
    }

    @Override
    public void onSuccess(Object obj) {
        ((SingleObserver) this.delegate).onSuccess(obj);
    }

    public BillingResponseObserver(SingleObserver title, AtomicReference isSubscription) {
        this.result = isSubscription;
        this.delegate = title;
    }

}
