package callbacks;

import android.content.Context;

/**
 * Keeps the application context that MyApplication hands over once its setup is done.
 */
public final class AppContextProvider {
    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
