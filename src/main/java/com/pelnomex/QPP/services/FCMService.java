/*
 * Receives Firebase Cloud Messaging messages, and for data messages that arrive while the app is
 * in the background it posts a system notification. The data map is converted into
 * NotificationContent for the title and text. Tapping the notification opens LaunchActivity with
 * every data pair as an intent extra. Data messages that come in while the app is in the
 * foreground, or that parse to nothing, are only logged. Notification payloads are only logged,
 * and a new token is logged without its value.
 */
package com.pelnomex.QPP.services;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.launch.views.LaunchActivity;
import com.pelnomex.QPP.utils.NotificationUtils;
import com.pelnomex.QPP.utils.AppForegroundChecker;

import java.util.Map;

import notifications.NotificationBuilder;
import notifications.NotificationBuilders;

import textutil.TextFormatter;

import json.JsonParser;

/**
 * <p>
 * Firebase推播訊息傳送處理服務
 */

public class FCMService extends FirebaseMessagingService {

    private final static String LOG_TAG = "FCM_SERVICE";

    public FCMService() {
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d(LOG_TAG, "From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            Context appContext = getApplicationContext();
            Map<String, String> data = message.getData();
            // The map is serialized to JSON and parsed back into the content type, so its keys
            // must match that type's fields; a null result is handled below.
            NotificationUtils.NotificationContent notificationContent =
                    JsonParser.fromJson(NotificationUtils.NotificationContent.class, JsonParser.converter.toJson(data));
            // The notification is built only while the app is in the background.
            if (AppForegroundChecker.isAppInBackground(appContext)) {
                if (notificationContent != null) {//內容不為空
                    // The cast binds before %, so millis are truncated to int first and the result
                    // ranges from -9999 to 9999; an int of 1234567 gives 4567.
                    int notifyId = (int) System.currentTimeMillis() % 10000;
                    NotificationBuilder nBuilder =
                            NotificationBuilders.create(appContext, "Remote");
                    nBuilder.notification.icon = R.drawable.ic_logo_icon;
                    nBuilder.contentTitle = TextFormatter.format(notificationContent.getNotifyTitle());
                    nBuilder.contentText = TextFormatter.format(notificationContent.getContent());
                    nBuilder.when = System.currentTimeMillis();
                    nBuilder.id = notifyId;
                    nBuilder.autoCancel = true;
                    nBuilder.prepare();
                    nBuilder.priority = 1;

                    Intent intent = new Intent(appContext, LaunchActivity.class);
                    // Each data pair is copied as a string extra so LaunchActivity can read the
                    // payload when opened.
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                    }
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
                    // Adds LaunchActivity's declared parent activities beneath it, so back
                    // navigation after the tap follows that parent chain.
                    stackBuilder.addNextIntentWithParentStack(intent);
                    PendingIntent pendingIntent =
                            stackBuilder.getPendingIntent(notifyId, PendingIntent.FLAG_IMMUTABLE);
                    nBuilder.contentIntent = pendingIntent;
                    nBuilder.show();
                } else {
                    Log.e("NOTIFY_UTILS","資料為空，直接不秀推播");
                }
            } else {
                Log.e("NOTIFY_UTILS","在前景，直接不秀推播");
            }
            // Logged for every non-empty data payload, whether or not a notification was shown.
            Log.d(LOG_TAG, "Message data payload: " + data);
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            // A notification payload is only logged here; no notification is built from it.
            Log.d(LOG_TAG, "Message Notification Body: " + message.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Only the event is logged; the token value is not logged or used here.
        Log.e(LOG_TAG, "New FCM token received");
    }
}
