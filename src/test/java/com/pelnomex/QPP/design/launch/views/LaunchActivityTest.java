/*
 * Covers a cold start with the app lock on. The owner gets an encrypted security code, and
 * LaunchActivity, built from the package's launch intent, starts CheckSecurityCodeActivity. The
 * right code is typed there, and its result is handed back to the launch screen. The launch screen
 * then starts MainActivity, and the server login reaches ONLINE.
 */
package com.pelnomex.QPP.design.launch.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelnomex.QPP.StartRun;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.security.CheckSecurityCodeActivity;
import com.pelnomex.QPP.utils.CryptUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launch screen with the app lock on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    /** A cold start with the lock on: the launch screen's check (10002), then the main screen (its code on the launch intent). */
    @Test
    public void lockedColdStartReachesMainAfterTheCode() throws Exception {
        Owner owner = ViewRecorder.signedIn(886912345678L);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes("code", "258046"));
        // Written back so the launch screen finds the lock in the database. The code typed below
        // must match the one encrypted here.
        DataBase.edit().writeOrUpdateOwner(owner);
        Application app = RuntimeEnvironment.getApplication();
        // Providers are installed before the launch screen is built.
        StartRun.installProviders(app);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent check = next(app, 15000);
        assertEquals(CheckSecurityCodeActivity.class.getName(), check.getComponent().getClassName());
        CheckSecurityCodeActivity screen = (CheckSecurityCodeActivity) StartRun.open(check);
        // The launch screen is paused and stopped while the code screen is in front.
        launch.pause().stop();
        ViewRecorder.type(screen.pinView, "258046");
        // Restart, then the result, then resume follows the Android order, in which
        // onActivityResult arrives before onResume.
        launch.restart();
        shadowOf(launch.get()).receiveResult(check, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        launch.resume();
        assertEquals(MainActivity.class.getName(), next(app, 15000).getComponent().getClassName());
        // the login that the join put off for the code runs now
        ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
    }

    /**
     * Waits up to millis for any activity start recorded on the application, then takes it off the
     * record, so the next call sees the start after it.
     */
    private static Intent next(Application app, long millis) throws InterruptedException {
        StartRun.await(() -> shadowOf(app).peekNextStartedActivity() != null, millis);
        return shadowOf(app).getNextStartedActivity();
    }
}
