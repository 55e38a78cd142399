package com.bumptech.glide.disklrucache;

import android.app.NotificationChannel;

/**
 * The app's default settings for a new notification channel (kept in this package by the app):
 * the notification light is on.
 */
public final class ChannelDefaults {
    public static void apply(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
