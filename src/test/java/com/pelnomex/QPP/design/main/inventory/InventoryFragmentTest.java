package com.pelnomex.QPP.design.main.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.nft.list.NftInventoryActivity;
import com.pelnomex.QPP.design.notify.NotificationActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import app.state.SyncBroadcastManager;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class InventoryFragmentTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The inventory tab as the main screen opens it loads the owner's holdings from the database
     * (as a sync left them): the held items are listed and counted, in compact rows; one sold out is not. A keyword
     * matching none shows the no-match hint.
     */
    @Test
    public void listsTheOwnersHoldings() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        for (long id : new long[]{77, 78}) {
            DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Item " + id + "\",\"forbidden\":0,\"category\":102}", ItemData.class)));
        }
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L), CommodityPosses.create(78, 1, 0, 0L)), 1, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InventoryFragment inventory = (InventoryFragment) main.getCurrentFragment();
        ViewRecorder.until(() -> inventory.productAdapter.itemCount() > 0);
        assertEquals(1, inventory.productAdapter.itemCount());
        assertEquals(77, inventory.productAdapter.getItem(0).getId());
        assertEquals("Products: 1", inventory.countText.getText().toString());
        assertEquals(View.VISIBLE, inventory.productList.getVisibility());
        assertEquals(View.GONE, inventory.emptyView.getVisibility());
        ViewRecorder.until(() -> inventory.productList.getChildCount() > 0);
        View row = inventory.productList.getChildAt(0); // the row layout is the sketch list's too: its views leave no gaps
        assertTrue(row.getHeight() < 4 * row.findViewById(R.id.productImage).getHeight());
        inventory.searchInput.setText("zzz");
        ViewRecorder.until(() -> inventory.searchHint.isShown());
    }

    /** Of two holdings, only the one the owner made shows the self-made mark on its row. */
    @Test
    public void onlyTheSelfMadeRowShowsItsMark() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        for (long id : new long[]{77, 79}) {
            DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Item " + id + "\",\"forbidden\":0,\"category\":102,\"creatorId\":" + (id == 79 ? 886912345678L : 5) + "}", ItemData.class)));
        }
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L), CommodityPosses.create(79, 1, 5, 2L)), 1, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InventoryFragment inventory = (InventoryFragment) main.getCurrentFragment();
        ViewRecorder.until(() -> inventory.productAdapter.itemCount() == 2 && inventory.productList.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            View row = inventory.productList.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(inventory.productAdapter.getItem(i).getId() == 79 ? View.VISIBLE : View.GONE, row.findViewById(R.id.selfMadeIcon).getVisibility());
        }
    }

    /** A receiver holding nothing yet still sees the transfer waiting for them (its label readable on its ground), and opens the list from the tab. */
    @Test
    public void emptyInventoryShowsTheTransferWaiting() throws Exception {
        WaitAcceptListActivityTest.send();
        ViewRecorder.fresh();
        ViewRecorder.online(886987654321L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InventoryFragment inventory = (InventoryFragment) main.getCurrentFragment();
        ViewRecorder.until(() -> inventory.emptyView.isShown());
        assertTrue(inventory.waitAcceptLayout.isShown());
        assertTrue(ColorUtils.calculateContrast(((TextView) inventory.waitAcceptLayout.getChildAt(0)).getCurrentTextColor(),
                ((ColorDrawable) inventory.waitAcceptLayout.getBackground()).getColor()) >= 4.5);
        inventory.waitAcceptLayout.performClick();
        assertEquals(WaitAcceptListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A user holding nothing still has the notices bell, its badge set by a notice that comes, and opens the notices from it.
     * The bar's expiring and NFT icons beside it are told apart by their colours, each readable on the page (the default dark theme's);
     * the NFT icon is shown there too and opens the NFT list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyInventoryOpensTheNotices() throws Exception {
        ViewRecorder.online(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InventoryFragment inventory = (InventoryFragment) main.getCurrentFragment();
        ViewRecorder.until(() -> inventory.emptyView.isShown());
        assertTrue(inventory.notificationIcon.isShown());
        TypedValue page = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        int[] drawn = new int[2];
        for (int i = 0; i < 2; i++) {
            ImageView icon = i == 0 ? inventory.expireIcon : inventory.nftIcon;
            Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(bitmap));
            drawn[i] = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        assertTrue(drawn[0] != drawn[1] && Math.min(ColorUtils.calculateContrast(drawn[0], page.data), ColorUtils.calculateContrast(drawn[1], page.data)) >= 3);
        JsonObject message = new JsonObject();
        message.addProperty("Type", 1);
        message.addProperty("Title", "Notice");
        ViewRecorder.running.notice(886912345678L, message);
        ViewRecorder.until(() -> inventory.notificationBadge.isShown());
        inventory.notificationIcon.performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(inventory.nftIcon.isShown());
        Thread.sleep(600); // a later tap: the app drops a start within 500 ms of the last
        inventory.nftIcon.performClick();
        assertEquals(NftInventoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** On resume the inventory asks for receipts waiting; with none, the receiver list's "no data" ends the check unlogged. */
    @Test
    public void noReceiptWaitingEndsTheCheckQuietly() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        ViewRecorder.online(886912345678L);
        RxJavaPlugins.setErrorHandler(e -> { if (e instanceof OnErrorNotImplementedException && e.getCause() instanceof DexException) unhandled.add(e); });
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 5000;
        ViewRecorder.until(() -> !unhandled.isEmpty() || System.currentTimeMillis() > end);
        assertEquals("[]", unhandled.toString());
    }

    /** A listed item changes (as its page's load tells) before the recent strip came: its row takes the change, nothing is thrown. */
    @Test
    public void aChangeBeforeTheRecentStripReachesTheRow() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> { if (e instanceof NullPointerException) thrown.add(e); });
        ViewRecorder.signedIn(886912345678L);
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":77,\"name\":\"Item 77\",\"forbidden\":0,\"category\":102}", ItemData.class)));
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L)), 1, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        InventoryFragment inventory = (InventoryFragment) main.getCurrentFragment();
        ViewRecorder.until(() -> inventory.productAdapter.itemCount() > 0);
        Product listed = inventory.productAdapter.getItem(0);
        SyncBroadcastManager.sendProductChanged(main, listed);
        ViewRecorder.until(() -> inventory.productAdapter.getItem(0) != listed);
        assertEquals("[]", thrown.toString());
    }

    /** Two items held, the inventory opened: its strip of recent products (the answer to 13) shows both rows with their names. */
    @Test
    public void theRecentStripShowsTheHeldItems() throws Exception {
        ViewRecorder.running.grant(886912345678L, 77, 1);
        ViewRecorder.running.grant(886912345678L, 78, 1);
        ViewRecorder.signedIn(886912345678L);
        for (long id : new long[]{77, 78}) {
            DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Item " + id + "\",\"forbidden\":0,\"category\":102}", ItemData.class)));
        }
        ViewRecorder.online(886912345678L);
        InventoryFragment inventory = (InventoryFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentFragment();
        ViewRecorder.until(() -> inventory.recentList.isShown() && inventory.recentList.getChildCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) names.add(((TextView) inventory.recentList.getChildAt(i).findViewById(R.id.nameText)).getText().toString());
        names.sort(null);
        assertEquals("[Item 77, Item 78]", names.toString());
    }
}
