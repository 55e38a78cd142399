package storage;

import android.content.Context;

import com.pelnomex.QPP.utils.StringResourcesKt;

/**
 * The application context and storage paths, set once by MyApplication.onCreate and read
 * everywhere that has no context at hand.
 */
public final class AppContextHolder {

    public static Context context;

    /** Absolute path of the files folder: the external one when mounted, else the internal one. */
    public static String filesDir;

    /** Absolute path of the cache folder, chosen the same way as filesDir. */
    public static String cacheDir;

    private AppContextHolder() {
    }

    public static String getFilesDirectory() {
        return filesDir;
    }

    /** The storage server's address of the photos, ending with a separator. */
    public static String getPhotoDirectory() {
        return StringResourcesKt.format(context, "Photo/");
    }
}
