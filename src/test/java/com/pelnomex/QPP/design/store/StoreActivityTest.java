package com.pelnomex.QPP.design.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.*;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import app.trade.StoreBillingListener;

/** The coin store: what the server offers (socket 167) and its verification of a store purchase (168). */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The server's two products reach the list, on the main thread, though billing (never connected here) gives no prices; a Buy there is refused with the billing error. */
    @Test
    public void productsAreListed() throws Exception {
        ViewRecorder.running.storeProduct("{\"Id\":\"coins_100\",\"Name\":\"100 coins\",\"Price\":3,\"Sequence\":2}");
        ViewRecorder.running.storeProduct("{\"Id\":\"coins_500\",\"Name\":\"500 coins\",\"Price\":12,\"Sequence\":1}");
        ViewRecorder.online(886912345678L);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        ViewRecorder.until(() -> screen.adapter.itemCount() == 2);
        assertEquals("500 coins", screen.adapter.getItem(0).getName());
        assertEquals(View.VISIBLE, screen.productList.getVisibility());
        buy(screen, 1); // billing cannot be set up (the library answers code 3 here): the payment service's message, and the connector lets the listener go
        ViewRecorder.until(() -> BillingConnectorProvider.getInstance().connector.listener == null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.logTag);
        assertEquals(new DexException(-27).getMessage(), ((TextView) dialog.requireDialog().findViewById(R.id.title_view)).getText().toString());
    }

    /** A store with no products: the empty list (167 alone, answered on the io scheduler) reaches the screen's subscriber on the main thread. */
    @Test
    public void emptyListOnMainThread() throws Exception {
        ViewRecorder.online(886912345678L);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        Thread[] on = {null};
        screen.presenter.repository.loadStoreInfo(new SimpleSubscriber<List<StoreProduct>>() {
            @Override
            public void onSuccess(List<StoreProduct> products) {
                on[0] = Thread.currentThread();
            }
        });
        ViewRecorder.until(() -> on[0] != null);
        assertEquals(Looper.getMainLooper().getThread(), on[0]);
    }

    /** A purchase that the store reports is sent to the server, which does not verify it: the app does not acknowledge it, so nothing is granted. */
    @Test
    public void unverifiedPurchaseIsNotAcknowledged() throws Exception {
        ViewRecorder.online(886912345678L);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();

        ReadyClient client = new ReadyClient();
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins\",\"purchaseToken\":\"token-1\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        new StoreBillingListener(screen.presenter.repository, StoreProduct.create("coins", 0)).onPurchaseResult(client, purchases);
        ViewRecorder.until(() -> !BillingConnectorProvider.getInstance().connector.busy); // the report is sent
        boolean[] loaded = {false}; // a later request, answered after the report's reply
        screen.presenter.repository.loadStoreProducts(new SimpleSubscriber<List<StoreProduct>>() {
            @Override
            public void onSuccess(List<StoreProduct> products) {
                loaded[0] = true;
            }
        });
        ViewRecorder.until(() -> loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), client.acknowledged);
    }

    /** A connected billing client that records the purchases acknowledged through it and answers a query with the test's own purchases. */
    public static final class ReadyClient extends BillingClient {
        final List<String> acknowledged = new ArrayList<>();
        public final List<Purchase> owned = new ArrayList<>();

        @Override public boolean isReady() { return true; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { acknowledged.add(params.getPurchaseToken()); }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return null; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return null; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return null; }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return null; }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) { listener.onQueryPurchasesResponse(BillingResult.newBuilder().build(), owned); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
        @Override public void startConnection(BillingClientStateListener listener) { }
    }

    /**
     * The store's message on a pending purchase reads Try again: its one button queries the purchases again, and an
     * unfinished one that the query finds goes to processPurchases, which takes it off the list to report it (168).
     */
    @Test
    public void thePendingPurchasesButtonSaysWhatItDoes() throws Exception {
        ViewRecorder.online(886912345678L);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        screen.showProductDialog(StoreProduct.create("coins_100", 0));
        shadowOf(Looper.getMainLooper()).idle();
        TextView again = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.logTag)).requireDialog().findViewById(R.id.secondary_button);
        assertEquals(screen.getString(R.string.actionRecreate), again.getText().toString());
        BillingConnector connector = BillingConnectorProvider.getInstance().connector;
        BillingClient before = connector.billingClient;
        ReadyClient client = new ReadyClient();
        client.owned.add(new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"coins_100\",\"purchaseToken\":\"token-2\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        connector.billingClient = client;
        try {
            again.performClick();
            ViewRecorder.until(() -> client.owned.isEmpty() && !connector.busy);
        } finally {
            connector.billingClient = before;
            connector.listener = null;
        }
    }

    /** A billing flow's error result on the tapped product reaches the screen: the payment service's message, with Close. */
    @Test
    public void aBillingErrorOnATappedProductIsShown() throws Exception {
        ViewRecorder.running.storeProduct("{\"Id\":\"coins_100\",\"Name\":\"100 coins\",\"Price\":3,\"Sequence\":1}");
        ViewRecorder.online(886912345678L);
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        ViewRecorder.until(() -> screen.adapter.itemCount() == 1);
        BillingConnector connector = BillingConnectorProvider.getInstance().connector;
        BillingClient before = connector.billingClient;
        connector.billingClient = new ReadyClient(); // connected, so that it is the flow that fails
        try {
            buy(screen, 0);
            connector.purchaseListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(6).build(), null);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            connector.billingClient = before;
        }
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.logTag);
        assertEquals(new DexException(-27).getMessage(), ((TextView) dialog.requireDialog().findViewById(R.id.title_view)).getText().toString());
        assertEquals(screen.getString(R.string.close), button(screen));
    }

    /** Taps the product in the given row and confirms the store's reminder with Buy. */
    static void buy(StoreActivity screen, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.productList.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StoreRemind")).requireDialog().findViewById(R.id.confirmButton).performClick();
    }

    static String button(StoreActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.logTag);
        String text = ((TextView) dialog.requireDialog().findViewById(R.id.secondary_button)).getText().toString();
        dialog.dismiss();
        return text;
    }
}
