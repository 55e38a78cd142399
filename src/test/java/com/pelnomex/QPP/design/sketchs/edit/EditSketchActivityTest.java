/*
 * Tests the sketch editor as reached from a stored sketch's preview. saved resets state, signs the
 * owner in and writes a sketch of the given kind with amount 5. editorOf opens its
 * PreviewSketchActivity by id, clicks the top-right button and builds the editor from the started
 * intent. The tests rename and save a sketch, check that a coin amount stored as 5 shows as 0.05
 * and survives a focus change, and check that an added questionnaire topic comes fully into view.
 */
package com.pelnomex.QPP.design.sketchs.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.design.sketchs.preview.PreviewSketchActivity;
import com.pelnomex.QPP.enums.ProductKind;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditSketchActivityTest {
    static final long OWNER = 85291234567L;

    @After
    public void end() {
        ViewRecorder.fresh();
    }

    /** The preview's top-right button opens the editor; a new name confirmed (its photo left as it was: the dialog's OK) is saved and the editor closes with RESULT_OK. */
    @Test
    public void renamedSketchIsSaved() throws Exception {
        Sketch sketch = saved("Cup", ProductKind.VIRTUAL_TREASURE);
        EditSketchActivity screen = editorOf(sketch);
        // The sketch loads asynchronously, and the name field exists only once its row is bound.
        ViewRecorder.until(() -> screen.sketch != null && screen.findViewById(R.id.input) != null);
        EditText name = screen.findViewById(R.id.input);
        assertEquals("Cup", name.getText().toString());
        name.setText("Mug");
        screen.topRightButton.performClick();
        // Saving first shows the image dialog, which can be found by tag only after the looper
        // idles; its secondary button accepts the unchanged photo.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImageNotEditDialogAdapter")).requireDialog()
                .findViewById(R.id.secondary_button).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The stored name is polled rather than read once, so the database write is checked
        // separately from the finish.
        ViewRecorder.until(() -> "Mug".equals(DataBase.edit().getSketch(sketch.getId()).getName()));
    }

    /** A coin sketch's amount, kept in hundredths, shows as coins in the editor; leaving the field keeps it. */
    @Test
    public void coinAmountKeepsItsScale() throws Exception {
        EditSketchActivity screen = editorOf(saved("Coin", ProductKind.VIRTUAL_COIN));
        ViewRecorder.until(() -> screen.sketch != null);
        // The list is scrolled to the amount row's adapter index so that the row is bound and its
        // field can be found.
        screen.recyclerView.scrollToPosition(screen.adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_AMOUNT));
        ViewRecorder.until(() -> screen.findViewById(R.id.input_amount) != null);
        EditText amount = screen.findViewById(R.id.input_amount);
        // The stored 5 hundredths shows as 5 / 100 = 0.05.
        assertEquals("0.05", amount.getText().toString());
        // Gaining and then losing focus runs the field's leave handling, after which the stored
        // amount must still be 5.
        amount.requestFocus();
        amount.clearFocus();
        assertEquals(5, screen.sketch.getAmount());
    }

    /** Add under a questionnaire's topics brings the new topic whole onto the screen. */
    @Test
    public void addedTopicIsShown() throws Exception {
        EditSketchActivity screen = editorOf(saved("Poll", ProductKind.QUESTIONNAIRE));
        ViewRecorder.until(() -> screen.sketch != null);
        screen.recyclerView.scrollToPosition(screen.adapter.indexOfItem(CreateItemHelper.CreateItem.ITEM_QUESTION));
        ViewRecorder.until(() -> screen.findViewById(R.id.add_button) != null);
        screen.findViewById(R.id.add_button).performClick();
        // One second of fake time lets the scroll that brings the new topic into view finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View added = ((RecyclerView) screen.findViewById(R.id.list)).getLayoutManager().findViewByPosition(1);
        Rect shown = new Rect();
        assertTrue(added.getGlobalVisibleRect(shown));
        // The visible rectangle's height equals the row's own height only when no part of the row
        // is clipped.
        assertEquals(added.getHeight(), shown.height());
    }

    /** A signed-in owner's sketch of the kind given, amount 5, stored as the create screen stores it. */
    static Sketch saved(String name, ProductKind kind) {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(OWNER);
        // createSketch with the owner's id gives a new sketch, which is changed in memory and then
        // stored with writeOrUpdateSketch.
        Sketch sketch = DataBase.edit().createSketch(OWNER);
        sketch.setName(name);
        sketch.setKind(kind);
        sketch.setAmount(5);
        DataBase.edit().writeOrUpdateSketch(sketch);
        return sketch;
    }

    /** The editor that the sketch's preview opens from its top-right button. */
    static EditSketchActivity editorOf(Sketch sketch) throws Exception {
        PreviewSketchActivity preview = Robolectric.buildActivity(PreviewSketchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewSketchActivity.class).putExtra("sketch_id", sketch.getId())).setup().get();
        ViewRecorder.until(() -> preview.sketch != null);
        preview.topRightButton.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(EditSketchActivity.class, intent).setup().get();
    }
}
