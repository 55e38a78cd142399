package com.pelnomex.QPP.design.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.CryptUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckSecurityCodeActivityTest {

    /** A signed-in owner whose security code is 123456, with the given retries left. */
    private static CheckSecurityCodeActivity open(int retries) {
        DataBase.edit().clearAll();
        long id = 85291234567L;
        Owner owner = new Owner();
        owner.setUser(User.createWithRandomName(id, UserStatus.NONE));
        owner.setStatus(Owner.Status.ON_USING);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes(String.valueOf(id), "123456"));
        owner.getSecuritySetting().setRetrySize(retries);
        DataBase.edit().writeOrUpdateOwner(owner);
        return Robolectric.buildActivity(CheckSecurityCodeActivity.class).setup().get();
    }

    private static void type(CheckSecurityCodeActivity screen, String digits) throws InterruptedException {
        for (char c : digits.toCharArray()) {
            screen.pinView.getText().append(String.valueOf(c));
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }

    @Test
    public void rightCodeIsHandedBackToTheCaller() throws Exception {
        CheckSecurityCodeActivity screen = open(5);
        type(screen, "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("123456", shadowOf(screen).getResultIntent().getStringExtra("security_code"));
    }

    @Test
    public void wrongCodeOnTheLastRetryLocksTheKeyboard() throws Exception {
        CheckSecurityCodeActivity screen = open(1);
        type(screen, "654321");
        assertFalse(screen.isFinishing());
        assertEquals("", screen.pinView.getText().toString());
        assertFalse(screen.keyboard.isEnabled());
    }
}
