/*
 * Robolectric tests of the launch screen against a stub server, plus a check of the expiry text
 * helper. In the first test, submit opens the launch screen for a product, picks product 56 as the
 * wanted one and taps submit. The first attempt, on a fresh account, must bring the not-enough
 * dialog and no preview. After a reset, a grant and a new sign-in, the second attempt is
 * previewed, confirmed, and must show a result dialog whose Close button is legible. The server is
 * started and stopped inside the test, not by a rule.
 */
package com.pelnomex.QPP.design.market.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ResultPromptDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.MiscUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfigurableDialogFragment;
import stubserver.StubServer;

import static com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.press;
import static com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivityTest.product;

/** The launch screen: a launch needs a free launch or 20 coins; one that the server takes shows its result, whose Close reads. */
@RunWith(RobolectricTestRunner.class)
public class CommodityLaunchActivityTest {
    /**
     * The same account signs in twice and owns the launched product.
     */
    static final long SELLER = 886912345678L;

    @Test
    public void launchShowsItsResultAndWithoutFreeLaunchesStops() throws Exception {
        ViewRecorder.fresh();
        // Started here and stopped in the finally block, so a failed assertion does not leave it
        // running.
        StubServer server = ViewRecorder.server();
        try {
            ViewRecorder.online(SELLER);
            // Only the id is kept, because the local copy is wiped at the reset below and read
            // again afterwards.
            long lamp = ViewRecorder.made(SELLER, "Lamp", ProductKind.VIRTUAL_TREASURE, 5).getId();
            CommodityLaunchActivity screen = submit(lamp);
            ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("NotEnoughLaunchDialogAdapter") != null);
            // A launch without a free launch or enough coins never reaches the preview.
            assertNull(screen.getSupportFragmentManager().findFragmentByTag("PreviewCommodityLaunchDialogAdapter"));

            // Wipes the local state. The product must then come back from the server after the
            // next sign-in, which is what the wait two lines down checks.
            ViewRecorder.fresh();
            server.grant(SELLER, 2, 1); // one free launch
            ViewRecorder.online(SELLER);
            ViewRecorder.until(() -> DataBase.edit().getProduct(lamp) != null);
            CommodityLaunchActivity paid = submit(lamp);
            // Confirms the preview dialog with its OK button.
            press(paid.getSupportFragmentManager(), "PreviewCommodityLaunchDialogAdapter", R.id.ok_button);
            ViewRecorder.until(() -> paid.getSupportFragmentManager().findFragmentByTag("CommodityLaunchStateDialogAdapter") != null);
            // The dialog fragment shows a configurable content object; config is cast to read its
            // views.
            ResultPromptDialog result = (ResultPromptDialog) ((ConfigurableDialogFragment) paid.getSupportFragmentManager().findFragmentByTag("CommodityLaunchStateDialogAdapter")).config;
            ViewRecorder.until(() -> result.messageView != null && result.messageView.length() > 0); // bindContent is posted
            assertTrue(ColorUtils.calculateContrast(result.secondaryButton.getCurrentTextColor(), // its Close reads on its blue
                    ((GradientDrawable) result.secondaryButton.getBackground()).getColor().getDefaultColor()) >= 4.5);
            assertEquals("Close", result.secondaryButton.getText().toString()); // it closes the screen; the listing stays
        } finally {
            // Resetting in finally keeps this account's local data out of later tests even when an
            // assertion fails.
            ViewRecorder.fresh();
            server.stop();
        }
    }

    /** An item's expiry line on the launch screen keeps the space after its label. */
    @Test
    public void circulationPeriodKeepsItsSpace() {
        TextView expiry = new TextView(RuntimeEnvironment.getApplication());
        // The helper fills the TextView with text for this expiry state.
        MiscUtils.setExpirationText(ExpirationDate.State.WITHIN_3_DAYS, expiry, "Dec 19, 2026");
        // The text has at least two lines, and the period is on the second; with fewer lines,
        // index 1 would throw.
        assertEquals("Circulation period: Dec 19, 2026", expiry.getText().toString().split("\n")[1]);
    }

    /** The item opened on the launch screen as its page opens it, one of it offered for two of another, submitted. */
    static CommodityLaunchActivity submit(long item) throws Exception {
        // launchForProduct starts the screen from an existing Activity, so a real page is built
        // first.
        Activity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommodityLaunchActivity.launchForProduct(page, DataBase.edit().getProduct(item));
        // Robolectric records started intents on the application's shadow; building from that
        // intent gives the screen the product extras that launchForProduct put in.
        CommodityLaunchActivity screen = Robolectric.buildActivity(CommodityLaunchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Product wanted = product(56);
        screen.onProductSelected(wanted);
        screen.adapter.launchInfo.setAmount(1);
        wanted.setExchangeAmount(2);
        // Submits with amount 1 offered and exchange amount 2 asked.
        screen.findViewById(R.id.submit_launch).performClick();
        return screen;
    }
}
