/*
 * Checks what the application sets up before any screen opens. The notification manager must hold
 * exactly the two channels "Local" and "Remote". Local broadcasts for a service change, a login, a
 * failed login and a theme change must each reach the listener registered on LoginNotifier or
 * ThemeBroadcastManager. The login case reads the stored owner, so the owner is written first.
 */
package com.pelnomex.QPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.LoginNotifier;
import app.state.ThemeBroadcastManager;

/** What the application sets up before any screen: the two notification channels and the local receivers. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void createsTheLocalAndRemoteChannels() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("Local"));
        assertNotNull(manager.getNotificationChannel("Remote"));
        // Checking the exact count, not just the two names, fails if any further channel is
        // created.
        assertEquals(2, manager.getNotificationChannels().size());
    }

    @Test
    public void localReceiversPassTheirBroadcastsToListeners() {
        Application app = RuntimeEnvironment.getApplication();
        Owner owner = new Owner();
        owner.setStatus(Owner.Status.ON_USING);
        // The "LOGIN" broadcast carries no owner, yet ON_USING is expected back, so the owner
        // written here is the one the listener is given.
        DataBase.edit().writeOrUpdateOwner(owner);
        // Entries are kept in arrival order; duplicates are collapsed at the end, keeping each
        // first occurrence.
        List<Object> heard = new ArrayList<>();
        // The notifiers live as long as the process: screens of earlier tests are still listening.
        LoginNotifier.getInstance().listeners.clear();
        ThemeBroadcastManager.getInstance().listeners.clear();
        LoginNotifier.getInstance().listeners.add(new LoginNotifier.LoginListener() {
            @Override public void onLoginFailed(DexException e) { heard.add(e.getMessage()); }
            @Override public void onLogin(Owner o) { heard.add(o.getStatus()); }
            @Override public void onServiceChanged(int serviceNum) { heard.add(serviceNum); }
        });
        ThemeBroadcastManager.getInstance().listeners.add(new ThemeBroadcastManager.ThemeListener() {
            @Override public void onThemeChanged() { heard.add("theme"); }
        });

        LoginNotifier.sendServiceChanged(app, 7);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("LOGIN"));
        // The expected "Data is empty" is the message DexException(-1) gives.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("login_failed").putExtra("login_failed", new DexException(-1)));
        // sendBroadcastSync runs the pending broadcasts before returning, so the earlier
        // asynchronous sends have been heard, in order, by the time of the assertion.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("theme"));
        // Each test's application registers the same receivers again in the one LocalBroadcastManager.
        assertEquals(List.of(7, Owner.Status.ON_USING, "Data is empty", "theme"), new ArrayList<>(new LinkedHashSet<>(heard)));
    }
}
