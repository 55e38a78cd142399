/*
 * Checks that the product edit screen, opened with the id of a product made on the server, loads
 * that product, and that saving it shows the edit-state dialog.
 */
package com.pelnomex.QPP.design.edit.product;

import android.content.Intent;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditProductActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The edit page, opened as the product's edit menu opens it, gets its product; saving it reaches the server and reports success. */
    @Test
    public void loadsAndSavesTheProduct() throws Exception {
        ViewRecorder.online(886912345678L);
        Product tea = ViewRecorder.made(886912345678L, "Tea Voucher", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProductActivity.class).putExtra("product_id", tea.getId());
        EditProductActivity screen = Robolectric.buildActivity(EditProductActivity.class, intent).setup().get();
        // The id must match the made product, and the info list must have rows, before saving
        // means anything.
        ViewRecorder.until(() -> screen.product != null && screen.product.getId() == tea.getId() && screen.infoAdapter.getItemCount() > 0);
        // The title bar's right-button handler is called directly, with no view passed.
        screen.onTopRightButtonPressed(null);
        // The dialog tagged EditProductStateDialogAdapter appears when the save reaches the
        // server.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProductStateDialogAdapter") != null);
    }
}
