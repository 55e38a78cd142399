package metrics;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The system's display metrics and the DisplayMetrics fields of Resources found once, kept for
 * MiscUtils.adjustDisplayMetrics, which lays the system density over the app's metrics.
 */
public final class DisplayMetricsCache {

    public static DisplayMetrics systemMetrics;

    public static List<Field> reflectedFields;

    private DisplayMetricsCache() {
    }

    /** Gives {@code target} the system density, and text the same scale, so that the user's font scale leaves layouts as drawn. */
    public static void adjust(Resources resources, DisplayMetrics target, DisplayMetrics system) {
        target.density = system.density;
        target.densityDpi = system.densityDpi;
        target.scaledDensity = system.density;
    }

    /** Forgets the fields found on the destroyed screen's Resources; the next adjust looks them up again. */
    public static void release(Resources resources) {
        reflectedFields = null;
    }
}
