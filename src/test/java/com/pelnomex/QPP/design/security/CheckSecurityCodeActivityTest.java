/*
 * Tests the security code screen using local data only. open() signs in an owner, stores the code
 * 123456 encrypted with CryptUtils.encryptAes from the owner id string, sets the retries left, and
 * builds the screen. Typing a pin drives the outcome. The right code finishes with RESULT_OK and
 * the code as an extra. A wrong code lowers the stored retry count and shows the retries left. The
 * last wrong try clears the pin and disables the keyboard without finishing. ViewRecorder.fresh()
 * runs inside open() and after each test.
 */
package com.pelnomex.QPP.design.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckSecurityCodeActivityTest {

    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see ConnectConsoleActivityTest)
    }

    /** A signed-in owner whose security code is 123456, with the given retries left. */
    private static CheckSecurityCodeActivity open(int retries) {
        ViewRecorder.fresh();
        Owner owner = ViewRecorder.signedIn(85291234567L);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes("85291234567", "123456"));
        owner.getSecuritySetting().setRetrySize(retries);
        // Written back because the screen reads the owner and its retry setting from the database.
        DataBase.edit().writeOrUpdateOwner(owner);
        return Robolectric.buildActivity(CheckSecurityCodeActivity.class).setup().get();
    }

    @Test
    public void rightCodeIsHandedBackToTheCaller() throws Exception {
        CheckSecurityCodeActivity screen = open(5);
        ViewRecorder.type(screen.pinView, "123456");
        // Asserted right after typing, so the result is set while the pin is entered.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("123456", shadowOf(screen).getResultIntent().getStringExtra("security_code"));
    }

    /** A wrong code costs a retry (-7, telling the attempts left); on the last one the keyboard locks. */
    @Test
    public void wrongCodeCostsARetryAndTheLastLocksTheKeyboard() throws Exception {
        CheckSecurityCodeActivity screen = open(2);
        ViewRecorder.type(screen.pinView, "654321");
        // Two retries minus one wrong try leaves one.
        assertEquals(1, DataBase.edit().getOwner().getSecuritySetting().getRetrySize());
        assertEquals(StringResourcesKt.getFormattedString(R.string.security_code_retry_left, 1), screen.messageView.getText().toString());
        TypedValue page = new TypedValue(); // the refusal reads on the page (the default dark theme's)
        screen.getTheme().resolveAttribute(android.R.attr.windowBackground, page, true);
        assertTrue(ColorUtils.calculateContrast(screen.messageView.getCurrentTextColor(), page.data) >= 4.5);
        assertTrue(screen.keyboard.isEnabled());

        // The second wrong try uses the last retry, leaving zero.
        ViewRecorder.type(screen.pinView, "654321");
        // Running out of retries keeps the screen open rather than handing back a result.
        assertFalse(screen.isFinishing());
        assertEquals("", screen.pinView.getText().toString());
        assertFalse(screen.keyboard.isEnabled());
    }
}
