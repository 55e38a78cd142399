/*
 * Tests the push-notification page from start to finish against a per-test fake server. A made
 * item is loaded, a title and editor content are filled in, and submit opens a dialog whose main
 * button sends the notice. The success dialog's secondary button then finishes the page. Dialogs
 * are found by fragment tag and awaited until their Dialog exists, since requireDialog throws
 * while it is null.
 */
package com.pelnomex.QPP.design.publish;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.design.alert.dialog.ResultDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ConfigurableDialogFragment;

/** A maker's push notification about an item, sent to its holders (25). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Title and content filled, submit, then SEND in the item's dialog: the server's success shows the confirm dialog, whose OK closes the page. */
    @Test
    public void sentNotificationIsConfirmed() throws Exception {
        // Goes online as the maker, who then makes the item named Gem with amount 5.
        ViewRecorder.online(886912345678L);
        Product gem = ViewRecorder.made(886912345678L, "Gem", 5);
        TagsInfo tags = DataBase.edit().getProductWithDetails(gem.getId()).getTagsInfo(); // the card the item page holds, whose circulation its popup checks
        // The item's tags get an identify card and are written back, so the record the page loads
        // carries a card.
        tags.setIdentifyCard(DataBase.edit().getOrCreateIdentifyCard(gem.getId()));
        DataBase.edit().writeOrUpdateTagsInfo(tags);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushNotificationActivity.class).putExtra("product_id", gem.getId());
        PushNotificationActivity screen = Robolectric.buildActivity(PushNotificationActivity.class, intent).setup().get();
        // The product is read in the background; fields are filled only once it is set.
        ViewRecorder.until(() -> screen.product != null);
        screen.titleEdit.setText("Sale");
        EditorState content = new EditorState(); // the content saved in the editor
        content.state = Activity.RESULT_OK;
        content.label = "Gem sale today";
        // Content arrives as an editor result with RESULT_OK, the way the editor screen returns
        // it, without opening that screen.
        screen.onEditorResult(content);
        screen.submitButton.performClick();
        // The send dialog is registered under the empty tag; both the fragment and its Dialog must
        // exist before its button is clicked.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).getDialog() != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")).requireDialog().findViewById(R.id.defineMainBtn).performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PushNotificationActivity") instanceof ConfigurableDialogFragment
                && ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PushNotificationActivity")).getDialog() != null);
        ConfigurableDialogFragment shown = (ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PushNotificationActivity");
        // The dialog shown after the server's success is configured as a ResultDialog.
        assertTrue(shown.config instanceof ResultDialog);
        shown.requireDialog().findViewById(R.id.secondary_button).performClick();
        // The secondary button closes the page, so the test ends once the activity is finishing.
        ViewRecorder.until(screen::isFinishing);
    }
}
