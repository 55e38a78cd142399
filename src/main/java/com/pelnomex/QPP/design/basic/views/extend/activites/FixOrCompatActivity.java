/*
 * Base activity that adjusts framework behaviour for every subclass. It hides the soft keyboard on
 * taps outside the focused text field, finishes duplicate launcher starts, applies the stored
 * theme and the app locale, and discards saved fragment and view state. It also ignores activity
 * starts that come within 500 ms of the previous one. onCreate calls the onPreCreate hook before
 * the theme is set and before the framework's onCreate. getResources adjusts display metrics on
 * every call, and onDestroy releases the cached metrics.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.utils.MiscUtils;

import metrics.DisplayMetricsCache;

import uiutils.KeyboardUtils;

import java.util.Locale;

public abstract class FixOrCompatActivity extends SwipeEndUpActivity {
    //region keyboard auto hiding
    public boolean isKeyboardHidingEnabled(){
        return true;
    }
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first, so views handle the touch before the keyboard check. Only
        // ACTION_DOWN is considered, so a drag or release never hides the keyboard.
        boolean ret = super.dispatchTouchEvent(ev);
        if(!isKeyboardHidingEnabled() || ev.getAction() != MotionEvent.ACTION_DOWN) return ret;

        View view = getCurrentFocus();
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Bounds are the field's window position plus its size. The comparisons are strict, so
            // a touch exactly on an edge counts as outside. Example: left 40 and width 200 give
            // right 240; x = 100 keeps the keyboard, x = 250 hides it.
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            //a touch inside the focused field keeps the keyboard
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return ret;
            }
        }
        // Visibility is read from the root window insets for the IME type. With no window or no
        // insets it stays false, and nothing is hidden.
        boolean keyboardVisible = false;
        Window window = getWindow();
        if (window != null) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
            if (insets != null) {
                keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
            }
        }
        if (keyboardVisible) {
            // view is whatever currently holds focus, which need not be a text field.
            KeyboardUtils.hideKeyboard(view);
        }
        return ret;
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-root activity started by a plain launcher intent (MAIN plus LAUNCHER, no extras)
        // is finished, so the launcher icon returns to the existing task instead of stacking a
        // copy. The rest of onCreate still runs after finish.
        if(!isTaskRoot()) {
            Intent intent = getIntent();
            if(intent != null) {
                String action = intent.getAction();
                if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action) && intent.getExtras() == null) {
                    //launcher intent arriving on top of an existing task
                    finish();
                }
            }
        }
        // onPreCreate runs before setTheme and before super.onCreate, so subclass work there
        // happens before any view exists.
        onPreCreate(savedInstanceState);
        // The theme comes from the stored setting and must be set before super.onCreate to apply
        // to this window.
        setTheme(DataBase.edit().getSetting().getThemeType().getStyle());
        if(savedInstanceState != null) {
            //drop the saved fragment state so fragments are not restored
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key").remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public void onPreCreate(Bundle savedInstanceState){ }

    public long lastStartTime;

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if(System.currentTimeMillis() - lastStartTime > 500L) {//ignore starts within 500 ms of the previous one
            // Only an intent with no explicit component marks this activity's own intent with
            // clear_prohibit_security_code before it starts.
            ComponentName cmp = intent.getComponent();
            Intent oIntent = getIntent();
            if(cmp == null)
                oIntent.putExtra("clear_prohibit_security_code", true);
            // The timestamp moves only when a start goes through. Example: starts at 1000 ms and
            // 1300 ms drop the second, but one at 1600 ms passes (600 > 500).
            lastStartTime = System.currentTimeMillis();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is rebuilt with the app's locale and its layout direction, so resource
        // lookups and RTL layout follow the app setting rather than the device's.
        Locale loc = MiscUtils.getLocale();
        Configuration conf = base.getResources().getConfiguration();
        conf.setLocale(loc);
        conf.setLayoutDirection(loc);
        super.attachBaseContext(base.createConfigurationContext(conf));
    }
    @Override
    public final AssetManager getAssets() {
        // Assets come from the adjusted Resources, so asset and resource lookups share one
        // configuration.
        return getResources().getAssets();
    }
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every call re-runs adjustDisplayMetrics on the Resources it returns.
        MiscUtils.adjustDisplayMetrics(resources);
        return resources;
    }
    @Override
    public void onConfigurationChanged(Configuration conf) {
        // super.getResources skips the metrics adjustment while the stored configuration is
        // updated from the new one, before the framework handles the change.
        Resources res = super.getResources();

        if(res != null) res.getConfiguration().updateFrom(conf);

        super.onConfigurationChanged(conf);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; getResources applies the adjustment once more before the
        // cache entry is released.
        DisplayMetricsCache.release(getResources());
    }

    public boolean newIntentReceived;
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying REORDER_TO_FRONT set the flag, and it stays set for the rest of
        // this instance's life.
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            newIntentReceived = true;
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        savedInstanceState.clear();//restore from an empty state
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // When a REORDER_TO_FRONT intent had brought this non-root activity forward, finishing it
        // also brings its task to the front, flagged as not a user action.
        if(!isTaskRoot() && newIntentReceived) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    public abstract void postDelayedTask(Runnable task, long delay);
}
