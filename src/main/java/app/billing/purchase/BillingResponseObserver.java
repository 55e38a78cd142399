package app.billing.purchase;

import db.ResultConsumer;
import db.ResultObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The constructor decides the valid methods. With BillingConnector, only a() may be used. With
 * ResultConsumer and AtomicReference, only onError, onSubscribe and onSuccess.
 */
public final class BillingResponseObserver implements com.android.billingclient.api.j_2, ResultObserver {
    public final Object delegate;
    public final Object result;

    public BillingResponseObserver(BillingConnector billingConnector, com.android.billingclient.api.a_2 result) {
        this.delegate = billingConnector;
        this.result = result;
    }

    /**
     * The list reaches the listener through mainHandler, never directly from this call.
     */
    @Override
    public void a(List interstingPurchases) {
        ((BillingConnector) delegate).mainHandler.post(new PurchaseDeliveryTask(this, interstingPurchases));
    }

    @Override
    public void onError(Throwable th) {
        ((ResultConsumer) this.delegate).onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace stores the new disposable without disposing the one it replaces.
        DisposableHelper.replace((AtomicReference) this.result, disposable);
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultConsumer) this.delegate).onSuccess(obj);
    }

    public BillingResponseObserver(ResultConsumer title, AtomicReference isSubscription) {
        this.result = isSubscription;
        this.delegate = title;
    }

}
