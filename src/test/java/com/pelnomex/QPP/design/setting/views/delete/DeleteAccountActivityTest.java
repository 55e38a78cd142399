/*
 * Covers scheduling and cancelling an account deletion against a per-test server. The first test
 * agrees and confirms on DeleteAccountActivity, then takes the sheet's secondary button. It
 * expects DeletionScheduledActivity to start and the stored status to be SCHEDULE, and then resets
 * and signs in again to see that status come back. The second test shows a cancel being refused
 * when nothing is scheduled. It then schedules through ConfirmDeleteDialog and cancels, expecting
 * CANCELED and an enabled confirm button.
 */
package com.pelnomex.QPP.design.setting.views.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.DeleteStatus;

import app.dialog.ConfigurableDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deleting the account: scheduled from the settings screen (190), read back at the next sign-in (15), and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    static final long OWNER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Test
    public void scheduledDeletionOpensItsPageAndComesBackWithTheNextSignIn() throws Exception {
        ViewRecorder.online(OWNER);
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        screen.agreeCheckBox.setChecked(true);
        screen.confirmButton.performClick();
        // The sheet is added asynchronously; once it is present, idling the looper lets its views
        // be created before config is read.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountActivity") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ActionDialogBase sheet = (ActionDialogBase) ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DeleteAccountActivity")).config;
        assertEquals(screen.getString(R.string.close), sheet.primaryButton.getText().toString()); // it only closes the sheet
        // The secondary button carries out the deletion, since the primary button only closes the
        // sheet.
        sheet.secondaryButton.performClick();
        ViewRecorder.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DeletionScheduledActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DeleteStatus.SCHEDULE, DataBase.edit().getOwner().getDeleteInfo().getStatus());

        ViewRecorder.fresh(); // the app installed again: the server's sign-in answer holds the deletion
        ViewRecorder.online(OWNER);
        // fresh wiped the local data, so SCHEDULE here is read back from the sign-in.
        assertEquals(DeleteStatus.SCHEDULE, DataBase.edit().getOwner().getDeleteInfo().getStatus());
    }

    @Test
    public void cancelEndsTheScheduledPageAndOnlyAScheduledDeletionCancels() throws Exception {
        ViewRecorder.online(OWNER);
        DeletionScheduledActivity page = Robolectric.buildActivity(DeletionScheduledActivity.class).setup().get();
        page.cancelButton.performClick(); // nothing scheduled at the server: refused
        // The refusal shows a dialog under the page's tag, and the stored status stays NONE.
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("DeletionScheduledActivity") != null);
        assertEquals(DeleteStatus.NONE, DataBase.edit().getOwner().getDeleteInfo().getStatus());

        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // ConfirmDeleteDialog is built around the screen's presenter, and its cancel click is
        // called with null; the wait below shows that this schedules the deletion without using
        // the sheet.
        new DeleteAccountActivity.ConfirmDeleteDialog(screen.presenter).onCancelClick(null);
        ViewRecorder.until(() -> DataBase.edit().getOwner().getDeleteInfo().getStatus() == DeleteStatus.SCHEDULE);
        DeletionScheduledActivity scheduled = Robolectric.buildActivity(DeletionScheduledActivity.class).setup().get();
        scheduled.cancelButton.performClick();
        // A cancel that succeeds finishes the page, unlike the refused one above.
        ViewRecorder.until(scheduled::isFinishing);
        assertEquals(DeleteStatus.CANCELED, DataBase.edit().getOwner().getDeleteInfo().getStatus());
        assertNotNull(scheduled);
        // the page opened again (no agree box after a cancel) can delete again
        assertTrue(Robolectric.buildActivity(DeleteAccountActivity.class).setup().get().confirmButton.isEnabled());
    }
}
