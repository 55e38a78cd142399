/*
 * Stateless static helpers. The extra names forward to dpToPx, getScreenWidth, getActivity,
 * isTablet or setBrightness, and the three context methods return their argument unchanged. Screen
 * width and height come from the system resources, while density and configuration come from the
 * given context.
 */
package uiutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Screen sizes, orientation and the activity behind a context. The several names are the ones
 * callers use.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: 10dp at
        // density 2.75 is 27.5, which becomes 28.0 and then 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth() {
        // The system resources need no context, so this size can be read without any window or
        // activity.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    /** The activity a context wraps, or null when it wraps none (the application context). */
    public static Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so the check inside the loop finds it while the
        // layers are peeled off. A context that is not a wrapper, or a chain that ends without an
        // Activity, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return getActivity(context);
    }

    public static Activity fromContext(Context context) {
        return getActivity(context);
    }

    public static Activity resolve(Context context) {
        return getActivity(context);
    }

    /**
     * The context is returned as given, with nothing unwrapped or replaced.
     */
    public static Context getDisplayContext(Context context) {
        return context;
    }

    public static Context resolveContext(Context context) {
        return context;
    }

    public static Context toContext(Context context) {
        return context;
    }

    public static Configuration getScreenInfo(Context context) {
        return context.getResources().getConfiguration();
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Any value other than landscape counts as portrait, including ORIENTATION_UNDEFINED. This
     * method takes the orientation itself, while isLandscape reads it from a context.
     */
    public static boolean isPortrait(int orientation) {
        return orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A tablet has a smallest width of 600dp or more. */
    public static boolean isTablet(Configuration configuration) {
        // The smallest width ignores rotation. A device with a smallest width of 360dp is never a
        // tablet, and one with 800dp is a tablet in both orientations.
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet(Context context) {
        return isTablet(getScreenInfo(context));
    }

    public static boolean isPhone(Context context) {
        // The exact negation of isTablet, so anything under 600dp smallest width counts as a
        // phone.
        return !isTablet(context);
    }

    /** Window brightness from 0 to 1; a negative value hands it back to the system setting. */
    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The attributes are changed and then handed back through setAttributes, because the
        // window applies a change only when setAttributes is called.
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    public static void setWindowBrightness(Activity activity, float brightness) {
        setBrightness(activity, brightness);
    }
}
