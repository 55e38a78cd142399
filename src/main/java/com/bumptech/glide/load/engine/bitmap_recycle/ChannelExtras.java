package com.bumptech.glide.load.engine.bitmap_recycle;

import android.app.NotificationChannel;

/**
 * The app's extra settings for a new notification channel (kept in this package by the app):
 * vibration is on, so the pattern that the caller sets afterwards is used.
 */
public final class ChannelExtras {
    public static void apply(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
