/*
 * Fans a theme broadcast out to a shared list of listeners. The single instance holds a receiver,
 * a filter that accepts only the theme action, and a plain ArrayList of ThemeListener objects with
 * no locking. On the theme action, the receiver calls onThemeChanged on each listener in list
 * order, on the thread that delivers the broadcast.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

public final class ThemeBroadcastManager {
    public static volatile ThemeBroadcastManager instance;
    public final BroadcastReceiver receiver;
    public final IntentFilter filter;
    public final ArrayList<ThemeListener> listeners = new ArrayList<>();

    /**
     * Double-checked locking on the volatile field creates the instance at most once across
     * threads.
     */
    public static ThemeBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (ThemeBroadcastManager.class) {
                if (instance == null) {
                    instance = new ThemeBroadcastManager();
                }
            }
        }
        return instance;
    }

    public ThemeBroadcastManager() {
        this.receiver = new BroadcastReceiver() {
            public final void onReceive(final Context context, final Intent intent) {
                final ArrayList<ThemeListener> listeners = ThemeBroadcastManager.this.listeners;
                if (intent.getAction().equals("setting_failed")) {
                    // ThemeListener has no failure callback, so the extra is only read.
                    final DexException exception = (DexException) intent.getSerializableExtra("setting_failed");
                } else if (intent.getAction().equals("theme")) {
                    // The size is read once, so a listener added during the loop is not called in
                    // this pass.
                    final int size = listeners.size();
                    for (int i = 0; i < size; ++i) {
                        listeners.get(i).onThemeChanged();
                    }
                }
            }
        };
        this.filter = new IntentFilter();
        this.filter.addAction("theme");
    }

    public abstract static class ThemeListener {
        public abstract void onThemeChanged();
    }
}
