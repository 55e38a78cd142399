/*
 * Reads ActivityManager snapshots to answer two visibility questions: whether the app's main
 * process sits at a background importance level, and whether a given Activity class is at the top
 * of the front running task. isActivityOnTop looks at the task list only after isAppInBackground
 * reports the app as foreground, so a background app never reports any Activity on top.
 */
package com.pelnomex.QPP.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 【應用程式的狀態檢查】
 */
public final class AppForegroundChecker {

    /**
     * 判斷應用程式是否在背景（可感知、服務、頂端休眠或快取狀態）。
     * 找不到本應用程式的程序時也視為在背景。
     *
     * @return 如果應用程式處於背景，返回 true；否則返回 false
     */
    public static boolean isAppInBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

                // Only the process named exactly like the package counts; processes with other
                // names, such as ones with a colon suffix, are skipped.
                if (!appProcess.processName.equals(context.getPackageName())) {
                    continue;
                }

                // Perceptible, service, top-sleeping and cached mean background; any other
                // importance, such as foreground or visible, returns false on this first match.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                    return true;
                } else {
                    return false;
                }

            }
        }
        // A null process list or no matching process is also treated as background.
        return true;
    }

    /**
     * 應用程式不在背景時，判斷該 Activity 是否為最上層的 Activity。
     * @param clazz 要比對的 Activity 類別
     */
    public static boolean isActivityOnTop(final Context context, final Class<? extends Activity> clazz) {
        if (!AppForegroundChecker.isAppInBackground(context)) {

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

            // 獲取最上層的 Activity 資訊
            for (ActivityManager.RunningTaskInfo info : taskInfo) {
                if (info.topActivity.getClassName().equals(clazz.getName())) {
                    return true;
                }
            }

        }
        return false;
    }

}
