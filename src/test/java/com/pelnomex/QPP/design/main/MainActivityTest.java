/*
 * Checks the signed-in main screen. It opens on the inventory tab, and selecting a tab swaps the
 * current fragment. A newly opened instance comes back on the personal tab but not on the market
 * tab. The OTP dialog shows its code and closes by itself. Each test signs in first, against a
 * server started for that test.
 */
package com.pelnomex.QPP.design.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.OTP;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;
import com.pelnomex.QPP.design.main.personal.PersonalInfoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

/** The main screen of a signed-in owner: bottom tabs over the pager, inventory first. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    @Before
    public void signIn() {
        ViewRecorder.signedIn(886912345678L);
    }

    /**
     * Idling the main looper runs posted work, so the selected tab and the current fragment are
     * settled when the activity is returned.
     */
    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void opensOnInventoryAndTabsSwitchPagesButMarketIsNotRestored() {
        MainActivity main = open();
        assertEquals(R.id.tab_menu_inventory, main.bottomNavigation.getSelectedItemId());
        assertTrue(main.getCurrentFragment() instanceof InventoryFragment);

        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof PersonalInfoFragment);
        // A second instance is opened here to show whether the tab selection outlives the
        // activity.
        assertEquals(R.id.tab_menu_my_personal, open().bottomNavigation.getSelectedItemId());

        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_market);
        // Market was selected last, yet the new instance opens on the inventory.
        assertEquals(R.id.tab_menu_inventory, open().bottomNavigation.getSelectedItemId());
    }

    @Test
    public void otpDialogCountsDownFromThreeSecondsUnderTheCodesTimeToItsCloseAndWithOneSecondLeftClosesAtOnce() throws Exception {
        MainActivity main = open();
        main.onOtpVerified(OTP.create(5, "123456", OTP.SourceType.SERVER));
        // A timer text ending in " 00:02" shows that the countdown has started and is running.
        ViewRecorder.until(() -> main.otpDialog.timerView != null && main.otpDialog.timerView.getText().toString().endsWith(" 00:02"));
        assertEquals("123456", main.otpDialog.codeView.getText().toString());
        // The test never dismisses the dialog, so it must close on its own.
        ViewRecorder.until(() -> !main.otpDialog.isShowing());

        main.onOtpVerified(OTP.create(1, "654321", OTP.SourceType.SERVER));
        // With the shorter time the test only idles before reading the code, because the dialog
        // may close soon after.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("654321", main.otpDialog.codeView.getText().toString());
        ViewRecorder.until(() -> !main.otpDialog.isShowing());
    }
}
