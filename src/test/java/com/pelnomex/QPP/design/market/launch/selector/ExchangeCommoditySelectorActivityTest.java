/*
 * One Robolectric test of the product selector reached from the launch screen. The owner makes
 * three products, opens the launch screen for Lamp and taps its add button. The selector is built
 * from the intent that this tap started. A submitted search for "Gem" must list Gem One, then Gem
 * Two. Tapping the first row must finish the selector with RESULT_OK and Gem One's id under
 * "product_id".
 */
package com.pelnomex.QPP.design.market.launch.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.enums.ProductKind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The products a launch may ask in exchange, opened from the launch screen's add button. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCommoditySelectorActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A search finds two items (not the one launched); the one tapped goes back to the launch screen. */
    @Test
    public void aFoundItemIsChosen() throws Exception {
        // Sign-in must come first, so that the products below are made for a signed-in owner.
        ViewRecorder.online(OWNER);
        // Lamp is the product being launched; only its id is needed to open the launch screen.
        long lamp = ViewRecorder.made(OWNER, "Lamp", ProductKind.VIRTUAL_TREASURE, 5).getId();
        long one = ViewRecorder.made(OWNER, "Gem One", ProductKind.VIRTUAL_TREASURE, 3).getId();
        // Gem Two's id is not kept: it only has to appear as the second search result.
        ViewRecorder.made(OWNER, "Gem Two", ProductKind.VIRTUAL_TREASURE, 3);
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommodityLaunchActivity.launchForProduct(page, DataBase.edit().getProduct(lamp));
        CommodityLaunchActivity launch = Robolectric.buildActivity(CommodityLaunchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        launch.findViewById(R.id.add_button).performClick();
        ExchangeCommoditySelectorActivity screen = Robolectric.buildActivity(ExchangeCommoditySelectorActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The true argument submits the query, not only typing it.
        screen.searchView.setQuery("Gem", true);
        // The adapter's count alone is not enough, because the checks below read laid-out child
        // views.
        ViewRecorder.until(() -> screen.productAdapter.itemCount() == 2 && screen.productList.getChildCount() == 2);
        assertFalse(screen.historyList.isShown()); // the search history, shown while typing, gives way to the results
        assertEquals("Gem One", ((TextView) screen.productList.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Gem Two", ((TextView) screen.productList.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // Row 0 holds Gem One, as checked above.
        screen.productList.getChildAt(0).performClick();
        // The selector finishes itself once an item is chosen, and the result is set before the
        // checks read it.
        ViewRecorder.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default of 0 can never equal a made product's id, so a missing extra fails.
        assertEquals(one, shadowOf(screen).getResultIntent().getLongExtra("product_id", 0));
    }
}
