package appcontext;

import android.content.Context;

/**
 * The application context, set once by MyApplication for code that has no view at hand.
 */
public final class ContextHolder {
    public static Context context;
}
