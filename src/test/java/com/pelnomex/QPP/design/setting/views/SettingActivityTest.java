/*
 * Exercises the Settings screen for a signed-in owner: the primary button's confirmed cache clear,
 * the version text, the drawn rows and buttons, and the secondary button's confirmed sign-out.
 * Both confirmations follow one pattern. The button is clicked, the main looper is idled so the
 * dialog fragment tagged "SettingActivity" is attached, and then the dialog's primary button is
 * clicked. Results are read from the stored owner and from the next activity started on the
 * application.
 */
package com.pelnomex.QPP.design.setting.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import app.dialog.DialogManager;
import app.dialog.DialogStack;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.login.LoginParentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see ConnectConsoleActivityTest)
    }

    @Test
    public void confirmedClearCacheClearsLocalDataButKeepsTheSignedInUser() throws Exception {
        ViewRecorder.fresh();
        // Dialogs that screens opened by earlier tests left on the shared stack, never shown.
        ((DialogStack) DialogManager.getInstance().get()).dialogs.clear();
        long id = 85291234567L;
        ViewRecorder.signedIn(id);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.primaryButton.performClick();
        // The dialog is added through the fragment manager on the main looper; without idling, the
        // tag lookup below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SettingActivity");
        dialog.requireDialog().findViewById(R.id.primary_button).performClick();
        // The clearing runs in the background after a two-second pause.
        Owner kept = DataBase.edit().getOwner();
        // Polls up to 60 times, advancing the looper and sleeping 100 ms each round, so about six
        // seconds of fake and real time cover the two-second pause. The loop stops once an owner
        // exists whose status is no longer ON_USING.
        for (int i = 0; i < 60 && (kept == null || kept.getStatus() == Owner.Status.ON_USING); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            kept = DataBase.edit().getOwner();
        }

        // Clearing keeps the same user id but marks the owner ON_USING_BUT_DATA_CLEAR, unlike
        // sign-out, which leaves ON_SIGN_IN.
        assertEquals(id, kept.getUserID());
        assertEquals(Owner.Status.ON_USING_BUT_DATA_CLEAR, kept.getStatus());
    }

    @Test
    public void versionRowShowsTheVersionItIsFormattedWith() {
        // This test does not call fresh itself; it relies on the reset done by the @After of any
        // earlier test.
        ViewRecorder.signedIn(85291234567L);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // The drawn text is also the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(screen.versionText.getText().toString(), screen.versionText.getText().toString().contains("1.3.3"));
    }

    @Test
    public void optionRowsAndButtonsAreDrawn() {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(85291234567L);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Laying out the whole decor view at 360 by 2000 makes the RecyclerView attach its rows,
        // so its child count can be compared with the adapter's item count.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 2000);

        RecyclerView rows = screen.findViewById(R.id.listView);
        assertTrue(rows.getAdapter().getItemCount() > 1);
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        assertEquals(screen.getString(R.string.setting_sign_out), screen.secondaryButton.getText().toString());
    }

    /** Confirmed logout leaves Settings for the sign-in screen, the launcher's route for a signed-out owner. */
    @Test
    public void confirmedLogoutOpensSignIn() throws Exception {
        ViewRecorder.fresh();
        ((DialogStack) DialogManager.getInstance().get()).dialogs.clear();
        ViewRecorder.signedIn(85291234568L);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SettingActivity");
        dialog.requireDialog().findViewById(R.id.primary_button).performClick();
        // Sign-out completes asynchronously, so the test waits until an activity start is queued
        // before taking it.
        ViewRecorder.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(LoginParentActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Owner.Status.ON_SIGN_IN, DataBase.edit().getOwner().getStatus());
    }
}
