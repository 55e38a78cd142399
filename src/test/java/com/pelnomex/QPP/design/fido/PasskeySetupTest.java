package com.pelnomex.QPP.design.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.security.SecurityCodeCenterActivity;
import com.pelnomex.QPP.design.security.SecurityCodeSettingActivity;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import stubserver.StubServer;

import passkeysetup.SecondPasskeyTab;
import uiutils.ActivityUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PasskeySetupTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The security centre's passkey switch (the lock on): no passkey on the device opens the intro, whose create leads
     * to setup (the centre stays behind); a wrong code shows the server's refusal on the code page, under the field
     * and in a dialog, and Confirm is enabled again; the passkey made there is on once the texted code completes it,
     * and the centre shows it on. Off deletes it on the server while the device's provider keeps it; on again, that
     * refused passkey leads through the intro to setup anew.
     */
    @Test
    public void introLeadsToSetupAndTheTextedCodeTurnsThePasskeyOn() throws Exception {
        ViewRecorder.online(85291234567L);
        SecurityCodeSettingActivity lock = Robolectric.buildActivity(SecurityCodeSettingActivity.class).setup().get();
        ViewRecorder.type(lock.pinView, "123456");
        ViewRecorder.type(lock.pinView, "123456");
        ActivityController<SecurityCodeCenterActivity> centre = Robolectric.buildActivity(SecurityCodeCenterActivity.class).setup();
        centre.get().passkeyView.performClick();
        Intent intent = next(centre.get(), PasskeyIntroActivity.class);
        centre.pause().stop();
        PasskeyIntroActivity intro = Robolectric.buildActivity(PasskeyIntroActivity.class, intent).setup().get();
        intro.primaryButton.performClick();
        PasskeySetupActivity setup = Robolectric.buildActivity(PasskeySetupActivity.class, next(intro, PasskeySetupActivity.class)).setup().get();
        for (int id : new int[]{R.id.tv_step_1, R.id.tv_step_2, R.id.tv_step_3}) { // the steps, current (1) and not, read on their grounds
            TextView step = setup.findViewById(id);
            assertTrue(ColorUtils.calculateContrast(step.getCurrentTextColor(), ((GradientDrawable) step.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
        }
        setup.findViewById(R.id.btn_next).performClick();
        ViewRecorder.until(() -> setup.findViewById(R.id.input_verify_code) != null);
        EditText code = setup.findViewById(R.id.input_verify_code);
        String texted = ViewRecorder.running.smsCode(85291234567L);
        ViewRecorder.type(code, texted.equals("000000") ? "111111" : "000000");
        setup.findViewById(R.id.btn_submit).performClick();
        SecondPasskeyTab page = (SecondPasskeyTab) ActivityUtils.getCurrentFragment(setup);
        ViewRecorder.until(() -> page.getChildFragmentManager().findFragmentByTag("VerifyPinCodeFailed") != null);
        assertFalse(page.messageView.getText().toString().isEmpty());
        assertTrue(page.submitButton.isEnabled());
        assertFalse(DataBase.edit().getSecuritySetting().isPasskeyEnabled());
        code.setText(texted);
        setup.findViewById(R.id.btn_submit).performClick();
        ViewRecorder.until(setup::isFinishing);
        assertTrue(DataBase.edit().getSecuritySetting().isPasskeyEnabled());
        centre.restart().resume();
        ViewRecorder.until(() -> centre.get().passkeyView.isSelected());
        centre.get().passkeyView.performClick();
        ViewRecorder.until(() -> !centre.get().passkeyView.isSelected());
        centre.get().passkeyView.performClick();
        PasskeyIntroActivity again = Robolectric.buildActivity(PasskeyIntroActivity.class, next(centre.get(), PasskeyIntroActivity.class)).setup().get();
        again.primaryButton.performClick();
        next(again, PasskeySetupActivity.class);
    }

    /** With the server down, the intro's Create passkey shows its error dialog (login/begin fails); with it back, the same tap goes on to setup. */
    @Test
    public void introShowsItsErrorWhileTheServerIsDown() throws Exception {
        ViewRecorder.online(85291234567L);
        PasskeyIntroActivity intro = Robolectric.buildActivity(PasskeyIntroActivity.class).setup().get();
        ViewRecorder.running.down();
        intro.primaryButton.performClick();
        ViewRecorder.until(() -> intro.getSupportFragmentManager().findFragmentByTag("WarningErrorDialog") != null);
        StubServer back = ViewRecorder.server();
        try {
            intro.primaryButton.performClick();
            next(intro, PasskeySetupActivity.class);
        } finally {
            back.stop();
        }
    }

    /** With the server down, setup's step 1 shows its error dialog (the code request fails); with it back, the same tap goes on to the code. */
    @Test
    public void setupShowsItsErrorWhileTheServerIsDown() throws Exception {
        ViewRecorder.online(85291234567L);
        PasskeySetupActivity setup = Robolectric.buildActivity(PasskeySetupActivity.class).setup().get();
        Fragment first = ActivityUtils.getCurrentFragment(setup);
        ViewRecorder.running.down();
        setup.findViewById(R.id.btn_next).performClick();
        ViewRecorder.until(() -> first.getChildFragmentManager().findFragmentByTag("WarningErrorDialog") != null);
        StubServer back = ViewRecorder.server();
        try {
            setup.findViewById(R.id.btn_next).performClick();
            ViewRecorder.until(() -> setup.findViewById(R.id.input_verify_code) != null);
        } finally {
            back.stop();
        }
    }

    /** The screen that the activity starts next, which must be the given one (the intro and the centre post theirs half a second later). */
    private static Intent next(Activity from, Class<? extends Activity> expected) throws Exception {
        ViewRecorder.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
