package com.pelnomex.QPP.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.callbacks.BaseFragment;

public final class AppExitHelper {
    /**
     * 完全結束應用程式所有任務並退出系統。
     * 適用於殺掉背景任務並清除歷史紀錄（防止由最近任務列表恢復）。
     *
     * @param context 當前使用的 Context
     */
    public static void finishTasksAndExit(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

        for (final ActivityManager.AppTask appTask : appTasks) {
            appTask.finishAndRemoveTask();
        }
        System.exit(0);
    }

    /**
     * 啟動 Intent 並設置結果回調（僅適用於 BaseFragment）
     *
     * @param fragment    觸發 Intent 的 Fragment
     * @param intent      要啟動的 Intent
     * @param requestCode 請求代碼
     */
    public static void startIntentForResult(Fragment fragment, Intent intent, int requestCode) {
        if (fragment instanceof BaseFragment) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
