package com.pelnomex.QPP.design.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityCodeSettingActivityTest {

    private static SecurityCodeSettingActivity open() {
        DataBase.edit().clearAll();
        Owner owner = new Owner();
        owner.setUser(User.createWithRandomName(85291234567L, UserStatus.NONE));
        owner.setStatus(Owner.Status.ON_USING);
        DataBase.edit().writeOrUpdateOwner(owner);
        return Robolectric.buildActivity(SecurityCodeSettingActivity.class).setup().get();
    }

    /** Types the digits on the pin field, then lets the background save report back. */
    private static void type(SecurityCodeSettingActivity screen, String digits) throws InterruptedException {
        for (char c : digits.toCharArray()) {
            screen.pinView.getText().append(String.valueOf(c));
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }

    @Test
    public void matchingEntriesStoreTheCodeAndClose() throws Exception {
        SecurityCodeSettingActivity screen = open();
        type(screen, "123456");
        type(screen, "123456");
        assertTrue(screen.isFinishing());
        assertFalse(DataBase.edit().getOwner().getEncryptSecurityCode().isEmpty());
    }

    @Test
    public void mismatchedConfirmationShowsTheFailureAndStays() throws Exception {
        SecurityCodeSettingActivity screen = open();
        type(screen, "123456");
        type(screen, "654321");
        assertFalse(screen.isFinishing());
        assertEquals(StringResourcesKt.getLocalizedString(2131821047), screen.messageView.getText().toString());
    }
}
