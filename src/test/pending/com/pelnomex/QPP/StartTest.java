package com.pelnomex.QPP;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.security.CheckSecurityCodeActivity;
import com.pelnomex.QPP.design.welcome.WelcomeActivity;
import com.pelnomex.QPP.utils.CryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as Android runs it (MyApplication, then the launcher), through StartRun's steps.
 * Waits in src/test/pending until MyApplication and the launch path are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallReachesWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        StartRun.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = StartRun.nextScreen(app, 8000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void appLockSendsResumedScreenToCheck() {
        Owner owner = new Owner();
        owner.setStatus(Owner.Status.ON_USING);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes("code", "1234"));
        DataBase.edit().writeOrUpdateOwner(owner);
        Robolectric.buildActivity(AboutWhatActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckSecurityCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
