/*
 * Checks that SpecifyProductsActivity filters the owner's items by the scanner state in its
 * intent: two digital items made by the owner are listed under DISPLAY_COMMODITY, and none under
 * PUNCH_TICKET. Both screens are started through open, with the same owner uid.
 */
package com.pelnomex.QPP.design.transaction.selector.products;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecifyProductsActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The owner's own untagged items: shown to display as rows with their names, kept out of punching a ticket (no physical voucher tag). */
    @Test
    public void theScannersStateFiltersTheItems() throws Exception {
        ViewRecorder.online(886912345678L);
        ViewRecorder.made(886912345678L, "Lamp", ProductKind.DIGIT_PRODUCT, 3);
        ViewRecorder.made(886912345678L, "Chair", ProductKind.DIGIT_PRODUCT, 2);
        SpecifyProductsActivity display = open(ScannerState.DISPLAY_COMMODITY);
        ViewRecorder.until(() -> display.adapter.getItemCount() == 2);
        // The adapter count can reach 2 before layout; waiting for two child views ensures the
        // rows exist before one is read.
        ViewRecorder.until(() -> display.productList.getChildCount() == 2);
        org.junit.Assert.assertEquals("Lamp", ((android.widget.TextView) display.productList.getChildAt(1).findViewById(com.pelnomex.QPP.R.id.tv_item_products_name)).getText().toString());
        SpecifyProductsActivity punch = open(ScannerState.PUNCH_TICKET);
        // An empty list has no state to wait for, so the test sleeps a fixed second and then idles
        // the main looper to run any posted results before asserting zero.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertEquals(0, punch.adapter.getItemCount());
    }

    private static SpecifyProductsActivity open(ScannerState state) {
        // The state and the owner uid travel as intent extras; the uid is the one the items were
        // made for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecifyProductsActivity.class)
                .putExtra("extras_scanner_type", state).putExtra("extras_user_id", 886912345678L);
        return Robolectric.buildActivity(SpecifyProductsActivity.class, intent).setup().get();
    }
}
