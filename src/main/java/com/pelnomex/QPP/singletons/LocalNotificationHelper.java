/*
 * Turns a message id, title and text into a local notification. buildNotificationIntent packs the
 * three values into a broadcast PendingIntent keyed by the id. cancelNotification removes the
 * alarm and the PendingIntent registered under that id. LocalNotificationReceiver turns a
 * delivered broadcast into a shown notification whose tap opens LaunchActivity. The same id serves
 * as the PendingIntent request code, the notification id and the LocalNotifyType lookup value, so
 * building, cancelling and showing must all use one number. WAIT_ACCEPT deliveries also hand a mid
 * height to MidHeightWriter on the RxJava io scheduler.
 */
package com.pelnomex.QPP.singletons;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.launch.views.LaunchActivity;
import com.pelnomex.QPP.enums.LocalNotifyType;

import io.reactivex.schedulers.Schedulers;

import notifications.NotificationBuilder;
import notifications.NotificationBuilders;

import textutil.TextFormatter;

public final class LocalNotificationHelper {
    public static LocalNotificationHelper instance;
    /**
     * Fetched from the first Context passed to cancelNotification and then reused for every later
     * call.
     */
    public AlarmManager alarmManager;

    /**
     * The outer test skips the lock once the instance exists. The inner test, made under the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LocalNotificationHelper getInstance() {
        if (instance == null) {
            synchronized (LocalNotificationHelper.class) {
                if (instance == null) {
                    instance = new LocalNotificationHelper();
                }
            }
        }
        return instance;
    }

    public final void cancelNotification(Context context, int messageId) {
        // 取消指定messageId已註冊的廣播事件。
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        // Uses the same receiver component as buildNotificationIntent but no extras. PendingIntent
        // matching ignores extras, so with the same request code this refers to the PendingIntent
        // registered for messageId.
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, messageId, intent, PendingIntent.FLAG_MUTABLE);
        if (pendingIntent != null) {
            // The pending alarm is removed first. cancel then invalidates the PendingIntent
            // itself, so a later getBroadcast with this id starts from a fresh one.
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    /**
     * messageId is also the request code. A second call with the same id returns the existing
     * PendingIntent with its extras replaced by the new ones.
     */
    public static PendingIntent buildNotificationIntent(LocalNotificationHelper helper, Context context, int messageId, String title, String message) {
        // 建立帶有通知內容的廣播事件。
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("messageId", messageId);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        // FLAG_MUTABLE states the mutability that the platform requires every PendingIntent to
        // declare from Android 12 on.
        return PendingIntent.getBroadcast(context, messageId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    public static class LocalNotificationReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Boot-completed broadcasts are filtered out. Every other broadcast is read as a
            // delivery carrying the extras that buildNotificationIntent puts in.
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                // 開機廣播不處理。
            } else {
                // Defaults to 0 when the extra is absent. This one value selects the
                // LocalNotifyType, the tap request code and the notification id.
                int messageId = intent.getIntExtra("messageId", 0);
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("message");

                LocalNotifyType type = LocalNotifyType.findTypeByValue(messageId);
                Intent launchIntent = new Intent(context, LaunchActivity.class);
                // LaunchActivity receives the type's notify id, not the raw messageId.
                launchIntent.putExtra("messageId", type.getNotifyID());
                // Keying on messageId keeps each notification's tap intent separate.
                // FLAG_IMMUTABLE is used because nothing fills in this intent later.
                PendingIntent contentIntent = PendingIntent.getActivity(context, messageId, launchIntent, PendingIntent.FLAG_IMMUTABLE);

                // 如果接收到的是WAIT_ACCEPT通知，記錄MID高度。
                switch (type) {
                    case WAIT_ACCEPT:
                        // Reads 0 when the broadcast carries no such extra.
                        long midHeight = intent.getLongExtra("trade_mid_height", 0L);
                        // The database write is posted to the io scheduler so onReceive does not
                        // block on it. The notification below is shown without waiting for the
                        // write to finish.
                        Schedulers.io().scheduleDirect(new MidHeightWriter(midHeight));
                        break;
                }

                NotificationBuilder builder = NotificationBuilders.create(context, "Local");
                builder.notification.icon = R.drawable.icon_notify;
                builder.contentTitle = TextFormatter.format(title);
                builder.contentText = TextFormatter.format(content);
                builder.when = System.currentTimeMillis();
                builder.id = messageId;
                builder.autoCancel = true;
                builder.prepare();
                builder.contentIntent = contentIntent;
                builder.priority = 1;
                builder.show();
            }
        }
    }
}
