/*
 * Reports a billing result to the listener's subscriber. showViewLoading() runs first. A result
 * whose a field is 0 then yields onNext(true), and any other value yields DexException(-27) via
 * onError.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;

public final class PurchaseResultRunnable implements Runnable {
    public final BillingResultListener listener;
    public final com.android.billingclient.api.e_2 result;

    public PurchaseResultRunnable(BillingResultListener listener, com.android.billingclient.api.e_2 result) {
        super();
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        BillingResultListener callback = this.listener;
        callback.handler.showViewLoading();
        if(this.result.a == 0) {
            SimpleSubscriber subscriber = callback.val$a;
            // A null subscriber means the outcome is dropped; no exception is raised.
            if(subscriber != null) {
                subscriber.onNext(Boolean.valueOf(true));
            }

            return;
        }

        SimpleSubscriber failedSubscriber = callback.val$a;
        if(failedSubscriber != null) {
            failedSubscriber.onError(new DexException(-27));
        }
    }
}
