/*
 * Robolectric test of how the scan tab takes a picked product. It goes online, makes a product
 * through ViewRecorder, opens the scan tab and calls onActivityResult directly with request 10026
 * and a product_id extra. It then waits on scannedProduct and the name view.
 */
package com.pelnomex.QPP.design.main.scan;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseScanFragmentTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The product picked for the scan tab (result 10026) is loaded and shown; an unknown id clears the loaded one. */
    @Test
    public void pickedProductShowsOnTheScanTab() throws Exception {
        ViewRecorder.online(886912345678L);
        Product lamp = ViewRecorder.made(886912345678L, "Lamp", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_scan);
        shadowOf(Looper.getMainLooper()).idle();
        ScanFragment scan = (ScanFragment) main.getCurrentFragment();
        scan.onActivityResult(10026, Activity.RESULT_OK, new Intent().putExtra("product_id", lamp.getId()));
        // The product loads after onActivityResult returns, so the test waits for scannedProduct
        // before reading the name view.
        ViewRecorder.until(() -> scan.scannedProduct != null);
        ViewRecorder.until(() -> "Lamp".equals(scan.productNameView.getText().toString()));
        // No product in this test has id 999999, so the load finds nothing and scannedProduct must
        // go back to null.
        scan.onActivityResult(10026, Activity.RESULT_OK, new Intent().putExtra("product_id", 999999L));
        ViewRecorder.until(() -> scan.scannedProduct == null);
        assertNull(scan.scannedProduct);
    }
}
