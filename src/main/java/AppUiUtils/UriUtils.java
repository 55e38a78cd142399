package AppUiUtils;

import android.net.Uri;

import java.io.File;

import storage.AppContextHolder;

/**
 * Uris of the app's own files.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /** A file uri for the given name in the app's cache folder. */
    public static Uri fromFileName(String name) {
        return Uri.fromFile(new File(AppContextHolder.context.getCacheDir(), name));
    }
}
