/*
 * Tests the publication list and publication info screens on an item that made() creates through
 * the fake server. Each test creates the item first, then builds a screen from an intent carrying
 * the item id and, for the info screen, a user id. It waits for the server-loaded data before
 * acting on the screen. The tests cover the list's single holder, the info fields and a remark
 * that survives reopening, revoking through the confirm dialog, and the toast after a card photo
 * update. Dialogs are found under the "PublicationInfoInfo" tag and awaited until their Dialog
 * exists.
 */
package com.pelnomex.QPP.design.publish.details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.publish.list.PublicationListActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import previewing.PreviewView;

/** A possessor's publication of an item: what the server holds of it, as the publication list opens it, and its remark. */
@RunWith(RobolectricTestRunner.class)
public class PublicationInfoActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The owner's item, made through the server. */
    static long made() throws Exception {
        ViewRecorder.online(886912345678L);
        Sketch sketch = DataBase.edit().createSketch(886912345678L);
        sketch.setName("Member card");
        sketch.setAmount(5);
        // The sketch's photo is a temp file given as a file URI.
        File photo = File.createTempFile("card", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        sketch.setPhoto(Uri.fromFile(photo).toString());
        // The presenter reports to the recorder's view, and await blocks until onCreateResult
        // arrives with the created item.
        ViewRecorder maker = new ViewRecorder(PreviewView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(maker.view);
        // onClick gets a view with confirmButton's id, as the dialog's confirm button would pass
        // it.
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        ViewRecorder.current.grant(886912345678L, 0, 800); // the coins a paid creation costs
        new SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        return ((CreateResult) maker.await("onCreateResult")).getId();
    }

    @Test
    public void theListShowsWhoHoldsTheItem() throws Exception {
        long itemId = made();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicationListActivity.class)
                .putExtra("extras_product_id_list_type", PublicationListActivity.ListType.PUBLICATION_LIST).putExtra("product_id", itemId);
        PublicationListActivity list = Robolectric.buildActivity(PublicationListActivity.class, intent).setup().get();
        // The holder list loads in the background; the asserts run once it is set and non-empty.
        ViewRecorder.until(() -> list.adapter.items != null && !list.adapter.items.isEmpty());
        // The only holder is the maker, 886912345678, so the list has one row.
        assertEquals(886912345678L, list.adapter.getItem(0).getId());
        assertEquals(1, list.adapter.items.size());
        assertEquals(list.getString(R.string.publication_info_activity_string), list.titleView.getText().toString()); // its title bar
    }

    @Test
    public void showsTheItemItsPossessorAndItsCreatorAsPublisher() throws Exception {
        long itemId = made();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicationInfoActivity.class)
                .putExtra("extras_user_id", 886998765432L).putExtra("product_id", itemId);
        PublicationInfoActivity screen = Robolectric.buildActivity(PublicationInfoActivity.class, intent).setup().get();
        // The second condition keeps the asserts off info whose publisher id is still 0.
        ViewRecorder.until(() -> screen.publicationInfo != null && screen.publicationInfo.getPublisherID() != 0);
        assertEquals("Member card", screen.nameText.getText().toString());
        // The possessor field shows the intent's user id as text.
        assertEquals("886998765432", screen.possessorIdText.getText().toString());
        assertEquals(886912345678L, screen.publicationInfo.getPublisherID());
        assertEquals(screen.publicationInfo.getPublisher().getDisplayProductInfoName(), screen.publisherText.getText().toString());

        EditorState remark = new EditorState(); // the remark saved in the editor (223), then read back through 220
        remark.state = Activity.RESULT_OK;
        remark.label = "Front desk";
        // The remark arrives as an editor result with RESULT_OK, as the editor screen would return
        // it.
        screen.onEditorResult(remark);
        ViewRecorder.until(() -> screen.annotationsText.getText().toString().equals("Front desk"));
        // A new screen on the same intent shares no views with the first, so its remark has to
        // come from the server.
        PublicationInfoActivity again = Robolectric.buildActivity(PublicationInfoActivity.class, intent).setup().get();
        ViewRecorder.until(() -> again.annotationsText.getText().toString().equals("Front desk")); // once the server's 220 answer is shown
    }

    /** The screen's Revoke, confirmed in its dialog, revokes the card on the server (224) and closes the screen with OK; opened again, it tells the card was revoked. */
    @Test
    public void revokeButtonRevokesThroughItsDialog() throws Exception {
        long itemId = made();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicationInfoActivity.class)
                .putExtra("extras_user_id", 886912345678L).putExtra("product_id", itemId);
        PublicationInfoActivity screen = Robolectric.buildActivity(PublicationInfoActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.publicationInfo != null);
        screen.findViewById(R.id.publi_info_revoke_button).performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo")).getDialog() != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo")).requireDialog()
                .findViewById(R.id.primary_button).performClick();
        ViewRecorder.until(screen::isFinishing);
        // A confirmed revoke finishes the screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).getResultCode());

        PublicationInfoActivity again = Robolectric.buildActivity(PublicationInfoActivity.class, intent).setup().get(); // its 220 is refused (59)
        ViewRecorder.until(() -> again.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo") instanceof DialogFragment
                && ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo")).getDialog() != null);
        TextView message = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("PublicationInfoInfo")).requireDialog()
                .findViewById(R.id.title_view);
        // The reopened screen's dialog title carries the revoked text.
        assertEquals(again.getString(R.string.publication_info_activity_revoked), message.getText().toString());
    }

    /** A new card photo, as the Update dialog's picker hands it on, is sent to the server and told in a toast. */
    @Test
    public void updatedCardPhotoIsToldInAToast() throws Exception {
        long itemId = made();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicationInfoActivity.class)
                .putExtra("extras_user_id", 886912345678L).putExtra("product_id", itemId);
        PublicationInfoActivity screen = Robolectric.buildActivity(PublicationInfoActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.publicationInfo != null);
        // The key and bytes are passed as the Update dialog's picker hands them on.
        screen.onImageLoaded("photo", new byte[]{1, 2, 3});
        // String.valueOf turns a missing toast's null into "null", so the wait keeps going instead
        // of throwing.
        ViewRecorder.until(() -> screen.getString(R.string.publication_info_activity_make_text_2).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
