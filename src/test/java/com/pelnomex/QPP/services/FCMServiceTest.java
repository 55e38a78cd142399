/*
 * Checks FCMService.onMessageReceived against Robolectric's notification manager, with the app's
 * process importance set through the shadow ActivityManager. In the foreground a data message
 * posts nothing. In the cached state it posts a Remote-channel notification: its title and text
 * come from the message's two data entries, and its content intent opens LaunchActivity. The
 * second test checks that the notification's time is taken when the push arrives.
 */
package com.pelnomex.QPP.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.pelnomex.QPP.design.launch.views.LaunchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data message posts a notification on the "Remote" channel only while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    /**
     * Replaces the shadow's process list with one entry named after this package, so any
     * foreground check the service makes sees exactly this importance.
     */
    private void appImportance(Application app, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
    }

    @Test
    public void dataMessageInTheBackgroundPostsARemoteNotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        // One data entry carries the title "Trade" and the other the body text, as the assertions
        // below expect.
        RemoteMessage message = new RemoteMessage.Builder("qpp@fcm")
                .addData("通知標題", "Trade").addData("內容", "A trade is waiting").build();

        appImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        service.onMessageReceived(message);
        // IMPORTANCE_FOREGROUND means the same message posts nothing.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        appImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        service.onMessageReceived(message);
        // The earlier foreground call posted nothing, so get(0) is the notification from the
        // cached-state call.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Remote", posted.getChannelId());
        assertEquals("Trade", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A trade is waiting", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens LaunchActivity, checked through the intent saved in its
        // PendingIntent.
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A push's notification shows the time it arrived, not its id read as a time (1970). */
    @Test
    public void dataMessageNotificationShowsTheTimeItArrived() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        appImportance(app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // The time is read before the call, so any time stamped while the message is handled is at
        // least this value; an id read as milliseconds would fall far below it.
        long arrived = System.currentTimeMillis();
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage.Builder("qpp@fcm")
                .addData("通知標題", "Trade").addData("內容", "A trade is waiting").build());

        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertTrue("shown at " + posted.when, posted.when >= arrived);
    }
}
