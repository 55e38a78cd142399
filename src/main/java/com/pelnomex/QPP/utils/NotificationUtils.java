/*
 * Supports notification actions with a Gson-mapped payload type, a reflective status-bar collapse
 * and two receivers for notification buttons. Both receivers collapse the status bar and cancel
 * the notification whose id comes in the id extra. The open-app receiver then starts the app's
 * launcher intent, carrying a custom action and text/plain type.
 */
package com.pelnomex.QPP.utils;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.Method;

public final class NotificationUtils {

    /**
     * Gson fills the fields through their serialized names. Explicit JSON nulls overwrite the
     * empty defaults, which is why the getters turn null back into an empty string.
     */
    public static final class NotificationContent {
        @com.google.gson.annotations.SerializedName("內容")
        private String content = "";

        @com.google.gson.annotations.SerializedName("動作")
        private String action = "";

        @com.google.gson.annotations.SerializedName("圖檔")
        private String image = "";

        @com.google.gson.annotations.SerializedName("按鈕")
        private String button = "";

        @com.google.gson.annotations.SerializedName("標題")
        private String title = "";

        @com.google.gson.annotations.SerializedName("通知圖示")
        private String notifyIcon = "";

        @com.google.gson.annotations.SerializedName("通知標題")
        private String notifyTitle = "";

        public final String getContent() {
            return this.content == null ? "" : this.content;
        }

        public final String getNotifyTitle() {
            return this.notifyTitle == null ? "" : this.notifyTitle;
        }
    }

    /**
     * 收合狀態列
     */
    public static void collapseStatusBar(Context context) {
        try {
            // statusbar is not a public service constant, so collapsePanels is reached by
            // reflection. Any failure, including a null service or a missing method, is caught and
            // only printed.
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> statusbarManager = statusBarService.getClass();

            Method collapseStatus = statusbarManager.getMethod("collapsePanels");
            collapseStatus.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static class CloseNotificationButtonListener extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("NOTIFY_UTILS", "點擊事件「略過」");
            collapseStatusBar(context);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(context);
            // Extras must be present or this throws. A missing id falls back to 0.
            int _id = intent.getExtras().getInt("id", 0);
            // The null tag cancels the notification posted with this id and no tag.
            notificationManager.cancel(null, _id);
        }
    }

    public static class OpenAppButtonListener extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("NOTIFY_UTILS", "點擊事件「喚醒app」");
            collapseStatusBar(context);

            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(context);
            int _id = intent.getExtras().getInt("id", 0);
            notificationManager.cancel(null,_id);

            String PACKAGE_NAME = context.getPackageName();
            try {
                PackageManager packageManager = context.getPackageManager();
                // Returns null when the package has no launcher activity, and then nothing is
                // started.
                Intent intentToLaunch = packageManager.getLaunchIntentForPackage(PACKAGE_NAME);
                if(null != intentToLaunch) {
                    intentToLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The launched activity receives this custom action and type in place of the
                    // launcher's MAIN action.
                    intentToLaunch.setAction("com.pelnomex.QPP.utils.NotificationUtils.do");
                    intentToLaunch.setType("text/plain");
                    context.startActivity(intentToLaunch);
                }
            } catch (ActivityNotFoundException ignored) {}
        }
    }
}
