package com.google.android.gms.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the app's notification channels (kept in this package by the app). Remote and local
 * notifications are posted with high priority, so the channels carry high importance.
 */
public final class ChannelFactory {
    public static NotificationChannel create(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
