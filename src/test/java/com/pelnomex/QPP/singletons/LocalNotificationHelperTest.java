/*
 * Covers LocalNotificationHelper.LocalNotificationReceiver and WaitAcceptNotificationScheduler.
 * The receiver is called directly with an intent carrying messageId, title and message extras. It
 * must post a Local-channel notification under that messageId as its notification id, with the
 * same id in its content intent. The scheduler test feeds two RetrievalData values in turn and
 * reads the extras back from the pending reminder broadcast.
 */
package com.pelnomex.QPP.singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.enums.LocalNotifyType;

import app.trade2.WaitAcceptNotificationScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alarm receiver turns a scheduled reminder into a notification on the "Local" channel. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationHelperTest {

    @Test
    public void reminderBroadcastPostsALocalNotificationWithItsText() {
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, LocalNotificationHelper.LocalNotificationReceiver.class)
                .putExtra("messageId", LocalNotifyType.EXPIRATION_REMIND.getNotifyID())
                .putExtra("title", "Expiring").putExtra("message", "Your item expires soon");
        // onReceive is called directly, so no alarm has to be scheduled or fired for the
        // notification to be posted.
        new LocalNotificationHelper.LocalNotificationReceiver().onReceive(app, alarm);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup uses the notify id, so a notification posted under any other id would come
        // back null here.
        Notification posted = shadowOf(manager).getNotification(LocalNotifyType.EXPIRATION_REMIND.getNotifyID());
        assertEquals("Local", posted.getChannelId());
        assertEquals("Expiring", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your item expires soon", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Reading -1 would mean the content intent lost the messageId extra.
        assertEquals(LocalNotifyType.EXPIRATION_REMIND.getNotifyID(),
                shadowOf(posted.contentIntent).getSavedIntent().getIntExtra("messageId", -1));
    }

    /** A reminder's notification shows the time its alarm fired, not its id read as a time (1970). */
    @Test
    public void reminderNotificationShowsTheTimeItFired() {
        Application app = RuntimeEnvironment.getApplication();
        // Read before onReceive, so the posted time must be at or after this.
        long fired = System.currentTimeMillis();
        new LocalNotificationHelper.LocalNotificationReceiver().onReceive(app, new Intent(app, LocalNotificationHelper.LocalNotificationReceiver.class)
                .putExtra("messageId", LocalNotifyType.EXPIRATION_USE_REMIND.getNotifyID())
                .putExtra("title", "Use it").putExtra("message", "Your item waits to be used"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(LocalNotifyType.EXPIRATION_USE_REMIND.getNotifyID());
        assertTrue("shown at " + posted.when, posted.when >= fired);
    }

    /** A receipt waiting newer than the one reminded of reschedules the reminder, which then carries the newer height. */
    @Test
    public void aRescheduledWaitAcceptReminderCarriesTheNewerHeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WaitAcceptNotificationScheduler scheduler = new WaitAcceptNotificationScheduler();
        // Gson fills only midHeight; the second value, 121, is newer than the first, 120.
        scheduler.accept(new Gson().fromJson("{\"midHeight\":120}", RetrievalData.class));
        scheduler.accept(new Gson().fromJson("{\"midHeight\":121}", RetrievalData.class));

        // FLAG_NO_CREATE returns the PendingIntent already scheduled for this request code and
        // intent, or null if there is none. Intent matching ignores extras, so this finds the
        // reminder whatever height it carries.
        PendingIntent reminder = PendingIntent.getBroadcast(app, LocalNotifyType.WAIT_ACCEPT.getNotifyID(),
                new Intent(app, LocalNotificationHelper.LocalNotificationReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // 121 shows the second accept replaced the reminder's extras; a result of 0 would mean the
        // extra is missing.
        assertEquals(121L, shadowOf(reminder).getSavedIntent().getLongExtra("trade_mid_height", 0L));
    }
}
