package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.store.StoreActivityTest;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing.purchase.BillingConnector;
import app.billing.purchase.BillingConnectorProvider;
import app.trade2.LoginErrorHandler;
import launch.LaunchView;

@RunWith(RobolectricTestRunner.class)
public class SyncPresenterTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The inventory sync from height 0 is marked running until the server's 211 ends it. The sign-in's start also
     * queries the store's purchases: an unfinished one goes to processPurchases, which takes it off the list to report
     * it (168).
     */
    @Test
    public void inventorySyncEndsOnServerReply() throws Exception {
        BillingConnector connector = BillingConnectorProvider.initConnector(RuntimeEnvironment.getApplication());
        BillingClient before = connector.billingClient;
        StoreActivityTest.ReadyClient client = new StoreActivityTest.ReadyClient();
        client.owned.add(new Purchase("{\"orderId\":\"GPA.3\",\"productId\":\"coins_500\",\"purchaseToken\":\"token-3\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        connector.billingClient = client;
        try {
            ViewRecorder.launching(886912345678L, new ViewRecorder(LaunchView.class));
            ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
            SyncPresenter.requestInventorySync(0);
            assertTrue(ServerHelper.getInstance().isSynced(ServerHelper.SyncType.INVENTORY));
            ViewRecorder.until(() -> !ServerHelper.getInstance().isSynced(ServerHelper.SyncType.INVENTORY));
            ViewRecorder.until(() -> client.owned.isEmpty() && !connector.busy);
        } finally {
            connector.billingClient = before;
            connector.listener = null;
        }
    }

    /** A trade's book refresh that ends after a later trade's leaves the book at the later height: heights only move up. */
    @Test
    public void aLateRefreshLeavesTheLaterHeight() {
        ViewRecorder.signedIn(886912345678L);
        TransactionInfo refreshing = DataBase.edit().getTransactionInfo(); // as the push of height 3 read it
        refreshing.setNewHeight(3);
        DataBase.edit().writeOrUpdateTransactionHeight(4); // the push of height 4 refreshed first
        new TradeRecordMapper(2, refreshing).apply(Collections.singletonList(new com.google.gson.Gson().fromJson("{serialNumber:3}", Receipt.class)));
        assertEquals(4, DataBase.edit().getTransactionInfo().getHeight());
    }

    /**
     * A failed login step: codes 6 and 7 mark the owner's signature failed; each handled code goes
     * out as "login_failed" with the exception.
     */
    @Test
    public void loginFailureMarksOwnerAndBroadcasts() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        AtomicReference<DexException> failed = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failed.set((DexException) intent.getSerializableExtra("login_failed"));
            }
        }, new IntentFilter("login_failed"));
        new LoginErrorHandler().accept(new DexException(7));
        ViewRecorder.until(() -> failed.get() != null);
        assertEquals(7, failed.get().getErrorCode());
        assertEquals(Owner.Status.ON_SIGNATURE_FAILED, DataBase.edit().getOwner().getStatus());
    }
}
