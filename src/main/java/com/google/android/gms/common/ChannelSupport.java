package com.google.android.gms.common;

/**
 * The app's notification-channel support, kept in this package by the app. Channels need nothing
 * set up before one is made: the platform's NotificationManager is ready once the app starts.
 */
public final class ChannelSupport {
    public static void prepare() {
    }
}
