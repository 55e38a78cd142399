package com.pelnomex.QPP.design.security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The security centre, opened from the Me tab's security code button. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCodeCenterActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** Its switches show beside the lock's, and tapping the outside reminder's turns it off and back on, opening nothing else. */
    @Test
    public void theOutsideReminderSwitchTurnsOffAndOn() throws Exception {
        ViewRecorder.online(886912345678L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.tab_menu_my_personal);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.security_code).performClick();
        SecurityCodeCenterActivity screen = Robolectric.buildActivity(SecurityCodeCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertTrue(screen.outsideRemindView.isShown() && screen.favoriteOnlyView.isShown() && screen.passkeyView.isShown());
        boolean on = screen.outsideRemindView.isSelected();
        screen.outsideRemindView.performClick();
        ViewRecorder.until(() -> screen.outsideRemindView.isSelected() != on);
        screen.outsideRemindView.performClick();
        ViewRecorder.until(() -> screen.outsideRemindView.isSelected() == on);
        assertNull(shadowOf(screen).getNextStartedActivity()); // the switch opens nothing (no passkey intro)
    }
}
