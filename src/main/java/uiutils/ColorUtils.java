package uiutils;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours for a context: a theme attribute (R.attr) is resolved against the context's theme, a
 * colour resource (R.color) is read from its resources. The several names are the ones callers use.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int resolveColor(Context context, int id) {
        if (!"attr".equals(context.getResources().getResourceTypeName(id))) {
            return ContextCompat.getColor(context, id);
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(id, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int getColor(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int getAttrColor(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int getColorCompat(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int getThemeColor(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int resolveAttrColor(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return resolveColor(context, id);
    }

    public static int getColorFromAttr(Context context, int id) {
        return resolveColor(context, id);
    }

    /** All bytes behind a content or file uri; a read failure is thrown unchecked. */
    public static byte[] readBytes(Context context, Uri uri) {
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
