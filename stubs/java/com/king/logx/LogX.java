package com.king.logx;

import android.util.Log;

/**
 * Stand-in for the LogX logger (not served by any registry): writes to the Android log under the
 * tag "LogX", a message formatted like String.format or a throwable's stack trace.
 */
public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, Log.getStackTraceString(t));
    }

    public static void e(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
