/*
 * Opens the sign-in activity through StartRun and waits up to five seconds for its agreement
 * dialog, which it finds by fragment tag. The first test taps the privacy link and checks the
 * recorded intent targets AboutWhatActivity with PRIVACY_POLICY as about_kind. It then taps the
 * agree view and checks that the dialog is gone or hidden while the login activity keeps running.
 * The second test reads the first child of the link's parent as the heading. One class-wide server
 * rule serves both tests.
 */
package com.pelnomex.QPP.design.alert.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.StartRun;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.login.LoginParentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in page's privacy agreement: its links open their pages, agreeing closes it and leaves the page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    @Test
    public void theLinkOpensThePolicyAndAgreeingCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        LoginParentActivity login = (LoginParentActivity) StartRun.open(new Intent(app, LoginParentActivity.class));
        // The dialog may not exist yet when the activity opens, so the test polls for the tagged
        // fragment and fails if it never becomes a DialogFragment.
        assertTrue(StartRun.await(() -> login.getSupportFragmentManager().findFragmentByTag(" KeyInPhoneFragment") instanceof DialogFragment, 5000));
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(" KeyInPhoneFragment");
        TextView privacy = dialog.requireDialog().findViewById(R.id.privacy_link);
        assertEquals(app.getString(R.string.about_privacy_policy_title), privacy.getText().toString());
        privacy.performClick();
        // The started page's intent is read from the application's shadow.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutWhatActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AboutWhatActivity.AboutKind.PRIVACY_POLICY.name(), page.getStringExtra("about_kind"));

        dialog.requireDialog().findViewById(R.id.dialog_click_router_view).performClick();
        // The wait's result is not asserted. After up to two seconds the dialog may be destroyed
        // or merely not showing, and either passes the next check.
        StartRun.await(() -> dialog.getDialog() == null, 2000);
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        // Agreeing closes only the dialog; the login activity must not be finishing.
        assertFalse(login.isFinishing());
    }

    /** Above its two links, the sheet says what Confirm agrees to. */
    @Test
    public void aHeadingSaysWhatConfirmAgreesTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        LoginParentActivity login = (LoginParentActivity) StartRun.open(new Intent(app, LoginParentActivity.class));
        assertTrue(StartRun.await(() -> login.getSupportFragmentManager().findFragmentByTag(" KeyInPhoneFragment") instanceof DialogFragment, 5000));
        View privacy = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag(" KeyInPhoneFragment")).requireDialog().findViewById(R.id.privacy_link);
        // The heading is whatever view sits first in the link's parent, so the check depends on
        // that layout order.
        TextView heading = (TextView) ((ViewGroup) privacy.getParent()).getChildAt(0);
        assertEquals("Confirm to agree to the privacy policy and the terms of use.", heading.getText().toString());
    }
}
