/*
 * Loads the store's product list in two socket round trips and handles Google Play purchases.
 * loadStoreProducts first sends request 167. When that returns a non-empty list, it sends request
 * 166 with the language and the product keys. loadStoreInfo wraps that callback chain in a
 * Flowable through BasePresenter2. processPurchases handles a purchase list one entry at a time:
 * it removes the head and recurses from each callback, so purchases run in sequence.
 * reportPurchase uses the billing connector's shared busy flag and sends one packet 168 per
 * product id. acknowledgePurchase talks to the BillingClient directly.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.billing.purchase.BillingConnectorProvider;
import app.trade2.ProductLoader;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.MiscUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BillingPurchaseHandler<Listener> extends ProductLoader<Listener> {

    public BillingPurchaseHandler() {
    }

    /**
     * The store list of loadStoreProducts, handed to the subscriber on the main thread (its replies
     * arrive on the io scheduler).
     */
    public final void loadStoreInfo(SimpleSubscriber<List<StoreProduct>> subscriber) {
        // Each of the three callbacks forwards straight to the emitter, turning the callback-based
        // loader into a stream for subscribeInBackground.
        BasePresenter2.subscribeInBackground(emitter -> loadStoreProducts(new SimpleSubscriber<List<StoreProduct>>() {
            @Override
            public void onSuccess(List<StoreProduct> products) {
                emitter.onNext(products);
            }

            @Override
            public void onFailure(DexException err) {
                emitter.onError(err);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        }), subscriber);
    }

    public final void loadStoreProducts(final SimpleSubscriber<List<StoreProduct>> callback) {
        // Loading is shown before the first request. Nothing in this method hides it again.
        showViewLoading();

        // Receives the product list from request 167 through the SocketCallback below and decides
        // whether the second request is needed.
        SimpleSubscriber g1 = new SimpleSubscriber<List<StoreProduct>>("getStoreInfoList") {
            @Override
            public void onFailure(DexException err) {
                callback.onError(err);
            }

            @Override
            public void onSuccess(List<StoreProduct> sources) {
                // A null or empty list short-circuits: the caller gets an empty list and
                // completion, and request 166 is never sent.
                if (sources != null && sources.size() > 0) {
                    StoreInfoSubscriber tagger = new StoreInfoSubscriber(callback);

                    // Request 166 carries the language byte followed by the keys of the first
                    // reply's products. StoreProductsTask gets the original sources so it can
                    // combine them with this reply.
                    PacketBuffer req = PacketBuffer.createRequest(166, 166);
                    req.executor = Schedulers.io();
                    req.writeByte(MiscUtils.getLanguage().getValue());

                    List<String> keys = StoreProduct.getKeys(sources);
                    req.writeStringList(keys);

                    SocketHelper.sendPacket(req, new StoreProductsTask(BillingPurchaseHandler.this, sources, tagger));

                } else {
                    List<StoreProduct> list = new ArrayList<>();
                    callback.onNext(list);
                    callback.onComplete();
                }
            }
        };

        // The first request has no body. Replies are handled on the io scheduler.
        PacketBuffer buf = PacketBuffer.createRequest(167, 167);
        buf.executor = Schedulers.io();

        SocketHelper.sendPacket(buf, new SocketCallback(g1, 0));
    }

    /**
     * Works on the caller's list in place, so the list must be mutable and ends up empty. Example:
     * for [A with empty order id, B], A is removed and skipped, then the method recurses on [B].
     */
    public final void processPurchases(final BillingClient client, final List<Purchase> purchases) {
        if (purchases == null) return;
        if (purchases.size() <= 0) return;
        final Purchase purchase = purchases.remove(0);
        String identifier = purchase.getOrderId();
        // An empty order id is normalised to null, so both null and "" take the skip branch.
        identifier = !TextUtils.isEmpty(identifier) ? identifier : null;

        if (identifier == null) {
            if (purchases.size() > 0) {
                processPurchases(client, purchases);
            }
            return;
        }

        // An acknowledged purchase goes to acknowledgePurchase with its token; any other purchase
        // goes to reportPurchase. Both callbacks continue with the rest of the list on success and
        // on failure alike, so one bad purchase does not stop the others.
        boolean acknowledged = purchase.isAcknowledged();
        if (acknowledged) {
            String token = purchase.getPurchaseToken();
            acknowledgePurchase(client, token, new SimpleSubscriber<Boolean>() {
                @Override
                public void onFailure(DexException err) {
                    if (purchases.size() > 0) {
                        processPurchases(client, purchases);
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (purchases.size() > 0) {
                        processPurchases(client, purchases);
                    }
                }
            });
        } else {
            reportPurchase(client, purchase, new SimpleSubscriber<Boolean>() {
                @Override
                public void onFailure(DexException err) {
                    if (purchases.size() > 0) {
                        processPurchases(client, purchases);
                    }
                }

                @Override
                public void onSuccess(Boolean b) {
                    if (purchases.size() > 0) {
                        processPurchases(client, purchases);
                    }
                }
            });
        }
    }

    /**
     * The busy flag lives on the process-wide BillingConnectorProvider instance. It is set here
     * and cleared only by the stream's onFailure or onComplete below.
     */
    public final void reportPurchase(BillingClient client, final Purchase purchase, final SimpleSubscriber<Boolean> callback) {
        // only one report runs at a time
        if (BillingConnectorProvider.getInstance().connector.busy) {
            // When a report is already running, this only hides loading on the main thread and
            // returns without calling callback.
            BasePresenter2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    hideViewLoading();
                }
            });
            return;
        }
        BillingConnectorProvider.getInstance().connector.busy = true;

        // Each product id of the purchase becomes one emission of TokenEmitter, which skips null
        // ids.
        ArrayList<String> products = new ArrayList<>(purchase.getProducts());
        Flowable tokens = Flowable.create(new TokenEmitter(products), BackpressureStrategy.BUFFER);
        // Runs once per product id. It sends packet 168 with the product id and the purchase
        // token, and hands the reply to a BillingSocketSubscriber built from this consumer, which
        // carries client and callback.
        Consumer notifyTask = new ConsumeCallback(this, client, callback) {
            @Override
            public void accept(Object o) throws Exception {
                String s = (String) o;
                PacketBuffer req = PacketBuffer.createRequest(168, 168);
                req.writeString(s);
                String token = purchase.getPurchaseToken();
                req.writeString(token);

                SocketHelper.sendPacket(req, new BillingSocketSubscriber(this));
            }
        };

        // Only the onNext hook is real; the other three hooks do nothing. Emission and packet
        // sending run on the computation scheduler. The subscriber that resets busy runs on the
        // Android main thread.
        new FlowableDoOnEach<>(tokens, notifyTask, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onFailure(DexException err) {
                        hideViewLoading();
                        BillingConnectorProvider.getInstance().connector.busy = false;
                    }

                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onComplete() {
                        // On completion busy is cleared, but loading is not hidden here, unlike
                        // onFailure.
                        super.onComplete();
                        BillingConnectorProvider.getInstance().connector.busy = false;
                    }
                });
    }

    /**
     * When client is null or not ready, nothing happens and callback is never invoked. A null
     * token throws synchronously before any billing call.
     */
    public final void acknowledgePurchase(BillingClient client, String transactionId, final SimpleSubscriber<Boolean> callback) {
        if (client != null && client.isReady()) {
            if (transactionId == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(transactionId).build();

            AcknowledgePurchaseResponseListener consumer = new AcknowledgePurchaseResponseListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull final BillingResult result) {
                    // The listener's result is re-posted to the main thread. Response code OK
                    // yields true and any other code yields false; onComplete always follows. A
                    // null callback is tolerated.
                    BasePresenter2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            int code = result.getResponseCode();
                            if (code == BillingClient.BillingResponseCode.OK) {
                                if (callback != null) {
                                    callback.onNext(Boolean.valueOf(true));
                                    callback.onComplete();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onNext(Boolean.valueOf(false));
                                    callback.onComplete();
                                }
                            }
                        }
                    });
                }
            };
            client.acknowledgePurchase(params, consumer);
        }
    }
}
