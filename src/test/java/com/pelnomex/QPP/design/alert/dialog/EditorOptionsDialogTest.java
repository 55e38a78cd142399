/*
 * Drives the profile edit screen through an unsaved-draft round trip. A cancelled editor result
 * carrying a draft is handed to onEditorResult, and then a tap on the intro shows a dialog found
 * by the tag "EditProfileActivity". The test polls until that dialog and its cancel button exist
 * before clicking. The click must start EditorActivity with the draft's text and the edited flag
 * set.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.edit.profile.EditProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's intro, left unsaved in the editor: its dialog's keep-editing button opens the editor on the draft. */
@RunWith(RobolectricTestRunner.class)
public class EditorOptionsDialogTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void keepEditingOpensTheEditorOnTheDraft() throws Exception {
        // The screen is built only after the test is online against this test's server.
        ViewRecorder.online(886912345678L);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        EditorState closed = new EditorState(); // the editor's answer when closed unsaved with a draft
        closed.label = "My draft";
        closed.selected = true;
        closed.state = Activity.RESULT_CANCELED;
        // The canceled state together with a label and selected set is the input that leaves a
        // draft behind for the intro.
        screen.onEditorResult(closed);
        screen.findViewById(R.id.tv_profile_intro).performClick();
        // Each condition is checked in order, so getDialog and findViewById are only reached once
        // the fragment is a DialogFragment with a dialog.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog() != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).getDialog().findViewById(R.id.btn_rd_cancel) != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditProfileActivity")).requireDialog()
                .findViewById(R.id.btn_rd_cancel).performClick();
        // The next started activity must be the editor, carrying "My draft" as its option text and
        // editor_is_edited true.
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("My draft", ((EditorOptions) editor.getParcelableExtra("editor_options")).text);
        assertTrue(editor.getBooleanExtra("editor_is_edited", false));
    }
}
