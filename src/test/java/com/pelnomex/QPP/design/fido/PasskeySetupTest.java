package com.pelnomex.QPP.design.fido;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasskeySetupTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** No passkey on the device leads from the intro to setup; the passkey made there is on once the texted code completes it. */
    @Test
    public void introLeadsToSetupAndTheTextedCodeTurnsThePasskeyOn() throws Exception {
        ViewRecorder.online(85291234567L);
        Intent intent = new Intent().putExtra("is_from_login", false);
        PasskeyIntroActivity intro = Robolectric.buildActivity(PasskeyIntroActivity.class, intent).setup().get();
        intro.primaryButton.performClick();
        ViewRecorder.until(() -> { // the intro posts the setup half a second later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(intro).peekNextStartedActivity() != null;
        });
        PasskeySetupActivity setup = Robolectric.buildActivity(PasskeySetupActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        setup.findViewById(R.id.btn_next).performClick();
        ViewRecorder.until(() -> setup.findViewById(R.id.input_verify_code) != null);
        EditText code = setup.findViewById(R.id.input_verify_code);
        String texted = ViewRecorder.running.smsCode(85291234567L);
        ViewRecorder.type(code, texted.equals("000000") ? "111111" : "000000");
        setup.findViewById(R.id.btn_submit).performClick();
        ViewRecorder.type(code, "");
        assertFalse(DataBase.edit().getSecuritySetting().isPasskeyEnabled());
        code.setText(texted);
        setup.findViewById(R.id.btn_submit).performClick();
        ViewRecorder.until(setup::isFinishing);
        assertTrue(DataBase.edit().getSecuritySetting().isPasskeyEnabled());
    }
}
