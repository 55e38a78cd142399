package callbacks;

import android.content.Context;

import java.io.File;

import storage.AppContextHolder;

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

    /** Deletes the cache folders, downloaded photos among them; the database stays for the caller to clear. */
    public static void clearData(Context context) {
        deleteContents(new File(AppContextHolder.cacheDir));
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
