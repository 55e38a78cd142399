/*
 * Drives the security-code setting screen through its two-step entry. Each test signs a fresh
 * owner in, builds the screen, and types into its PIN view twice, with the second typing taken as
 * the confirmation. Matching entries must finish the screen and leave an encrypted code on the
 * stored owner. Differing ones must keep the screen open, show the message of DexException code
 * -8, and empty the PIN view for a new start.
 */
package com.pelnomex.QPP.design.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.exceptions.DexException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityCodeSettingActivityTest {

    @After
    public void end() {
        ViewRecorder.fresh(); // the screen's socket listeners end with the test (see ConnectConsoleActivityTest)
    }

    /**
     * Resets state before signing in, so each test starts from the same stored owner rather than
     * from whatever an earlier test left.
     */
    private static SecurityCodeSettingActivity open() {
        ViewRecorder.fresh();
        ViewRecorder.signedIn(85291234567L);
        return Robolectric.buildActivity(SecurityCodeSettingActivity.class).setup().get();
    }

    @Test
    public void matchingEntriesStoreTheCodeAndClose() throws Exception {
        SecurityCodeSettingActivity screen = open();
        ViewRecorder.type(screen.pinView, "123456");
        ViewRecorder.type(screen.pinView, "123456");
        assertTrue(screen.isFinishing());
        assertFalse(DataBase.edit().getOwner().getEncryptSecurityCode().isEmpty());
    }

    @Test
    public void mismatchedConfirmationSaysSoAndStartsAgain() throws Exception {
        SecurityCodeSettingActivity screen = open();
        ViewRecorder.type(screen.pinView, "123456");
        ViewRecorder.type(screen.pinView, "654321");
        assertFalse(screen.isFinishing());
        assertEquals(new DexException(-8).getMessage(), screen.messageView.getText().toString());
        assertEquals("", screen.pinView.getText().toString());
    }
}
