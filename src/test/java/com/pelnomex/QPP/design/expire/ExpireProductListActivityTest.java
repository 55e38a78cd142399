/*
 * Checks the expiring-products screen reached from the inventory's expire icon. Both tests sign
 * in, write products and holdings straight into the local database, open the main screen, tap the
 * icon, and build ExpireProductListActivity from the intent that tap started. One test expects the
 * held products that have an expiration to be listed soonest first, each with its time left. The
 * other expects a single placeholder row when no held product has an expiration.
 */
package com.pelnomex.QPP.design.expire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.CommodityPosses;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The expiring products, opened from the inventory's expire icon. */
@RunWith(RobolectricTestRunner.class)
public class ExpireProductListActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Two held items with an expiry are listed, the sooner first, each row with its name and time left. */
    @Test
    public void listsTheHeldItemsSoonestFirst() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        // day is 24 × 60 × 60 × 1000 ms. Expirations are set relative to now, so they are always
        // in the future: Milk at now + 20 days and Bread at now + 3 days, which is why Bread must
        // be the first row.
        long day = 86400000L, now = System.currentTimeMillis();
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":77,\"name\":\"Milk\",\"forbidden\":0,\"category\":102,\"expiration\":" + (now + 20 * day) + "}", ItemData.class)));
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":78,\"name\":\"Bread\",\"forbidden\":0,\"category\":102,\"expiration\":" + (now + 3 * day) + "}", ItemData.class)));
        // The list shows held items, so each product also gets a holding record here.
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L), CommodityPosses.create(78, 1, 2, 1L)), 1, true);
        // The main screen opens on the inventory, so its current fragment can be cast directly.
        InventoryFragment inventory = (InventoryFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentFragment();
        inventory.expireIcon.performClick();
        // Under Robolectric the click only records the started intent, so the screen is built from
        // that intent and gets whatever extras the inventory put on it.
        ExpireProductListActivity screen = Robolectric.buildActivity(ExpireProductListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Rows appear only after loading, so the test waits for both before reading them.
        ViewRecorder.until(() -> screen.recyclerView.getChildCount() == 2);
        assertEquals("Bread", ((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("Milk", ((TextView) screen.recyclerView.getChildAt(1).findViewById(R.id.text_name)).getText().toString());
        // A non-empty expire_button text is the row's time left.
        assertEquals(false, ((TextView) screen.recyclerView.getChildAt(0).findViewById(R.id.expire_button)).getText().toString().isEmpty());
    }

    /** An owner holding an item with no expiry opens the list: its placeholder says none is expiring, not that the inventory is empty. */
    @Test
    public void noneExpiringSaysSo() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        // This JSON has no expiration field, so the product never expires.
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":77,\"name\":\"Milk\",\"forbidden\":0,\"category\":102}", ItemData.class)));
        DataBase.edit().writeOrUpdatePossesInfo(Arrays.asList(CommodityPosses.create(77, 1, 5, 1L)), 1, true);
        ((InventoryFragment) Robolectric.buildActivity(MainActivity.class).setup().get().getCurrentFragment()).expireIcon.performClick();
        ExpireProductListActivity screen = Robolectric.buildActivity(ExpireProductListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The placeholder is the list's only child and is itself a TextView.
        ViewRecorder.until(() -> screen.recyclerView.getChildCount() == 1);
        assertEquals("No products are expiring.", ((TextView) screen.recyclerView.getChildAt(0)).getText().toString());
    }
}
