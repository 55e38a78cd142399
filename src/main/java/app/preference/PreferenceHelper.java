/*
 * Lazily creates one process-wide holder for the SharedPreferences file named after the package
 * plus "_preferences", opened in private mode; get and getHelper return the same instance as
 * getInstance.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences (last tab, pending app link, service number, ...).
 */
public final class PreferenceHelper {

    private static volatile PreferenceHelper instance;

    public final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    // Keeping the application context stops the singleton from holding on to
                    // whatever activity or other context came with the first call.
                    instance = new PreferenceHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static PreferenceHelper get(Context context) {
        return getInstance(context);
    }

    public static PreferenceHelper getHelper(Context context) {
        return getInstance(context);
    }
}
