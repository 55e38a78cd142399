package com.pelnomex.QPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.security.CheckSecurityCodeActivity;
import com.pelnomex.QPP.design.welcome.WelcomeActivity;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.design.launch.views.LaunchActivity;
import com.pelnomex.QPP.enums.AppLink;

import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as Android runs it (MyApplication, then the launcher), through StartRun's steps. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    /** Each test begins as a new install: Robolectric keeps the in-memory database between tests. */
    @Before
    public void newInstall() {
        DataBase.edit().clearAll();
    }

    @Test
    public void newInstallReachesWelcome() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), launch(8000).getComponent().getClassName());
    }

    @Test
    public void signedInOwnerReachesMain() throws Exception {
        ViewRecorder.signedIn(886912345678L);
        assertEquals(MainActivity.class.getName(), launch(15000).getComponent().getClassName());
    }

    /**
     * After Settings' clear cache, a new start shows the welcome; its Start brings the kept user back to Main, on the
     * link the welcome joined (a new session would cut a login under way, which no later login then passes).
     */
    @Test
    public void dataClearedOwnerStartsIntoMain() throws Exception {
        DataBase.edit().writeOrUpdateOwner(Owner.keepBaseInfo(ViewRecorder.signedIn(886912345678L)));
        Activity welcome = StartRun.open(launch(8000));
        assertNull(StartRun.nextScreen(RuntimeEnvironment.getApplication(), 2000));
        ViewRecorder.until(() -> SocketHelper.getInstance().manager.isConnected());
        Object link = SocketHelper.getInstance().manager.serverSocket;
        welcome.findViewById(R.id.btn_add_friend).performClick();
        assertEquals(MainActivity.class.getName(), StartRun.nextScreen(RuntimeEnvironment.getApplication(), 15000).getComponent().getClassName());
        assertEquals(Owner.Status.ON_USING, DataBase.edit().getOwner().getStatus());
        assertSame(link, SocketHelper.getInstance().manager.serverSocket);
    }

    @Test
    public void appLockSendsResumedScreenToCheck() {
        Owner owner = ViewRecorder.signedIn(886912345678L);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes("code", "1234"));
        DataBase.edit().writeOrUpdateOwner(owner);
        Robolectric.buildActivity(AboutWhatActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckSecurityCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An outside link of the app's host reaches the launch screen, which reads it as an app link. */
    @Test
    public void outsideLinkOpensTheLaunchScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-host.example/app/information?phoneNumber=886912345678"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LaunchActivity.class.getName(), target.activityInfo.name);
        assertEquals(AppLink.USER_INFO, AppLinkInfo.valueOf(link).getType());
    }

    private static Intent launch(long millis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        StartRun.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return StartRun.nextScreen(app, millis);
    }
}
