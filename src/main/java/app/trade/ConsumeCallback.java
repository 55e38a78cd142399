package app.trade;

import com.android.billingclient.api.BillingClient;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;

import io.reactivex.functions.Consumer;

/**
 * The step of BillingPurchaseHandler.reportPurchase that sends one product id of a purchase to the
 * server; BillingSocketSubscriber reads the handler, the billing client and the caller's
 * subscriber from it when the reply arrives.
 */
public abstract class ConsumeCallback implements Consumer {
    public final BillingPurchaseHandler handler;
    public final BillingClient val$b;
    public final SimpleSubscriber val$c;

    public ConsumeCallback(BillingPurchaseHandler handler, BillingClient client, SimpleSubscriber subscriber) {
        this.handler = handler;
        this.val$b = client;
        this.val$c = subscriber;
    }
}
