/*
 * Kotlin-style string and resource helpers. Localized lookups build a configuration context for
 * the locale from MiscUtils.getLocale() and format with that same locale. closeFinally closes a
 * resource while keeping the primary exception. Lookups read AppContextHolder.context, which must
 * be set before any call.
 */
package com.pelnomex.QPP.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.io.Closeable;
import java.util.Locale;

import storage.AppContextHolder;
import kotlin.ExceptionsKt;

public final class StringResourcesKt {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, a close exception propagates as it is.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // When a cause exists, a failing close is attached to it as suppressed instead
                    // of replacing it; the cause itself is not rethrown here.
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getFormattedString(int resId, Object... args) {
        return format(getLocalizedStringForLocale(resId, MiscUtils.getLocale()), args);
    }

    public static String format(String pattern, Object... args) {
        return String.format(MiscUtils.getLocale(), pattern, args);
    }

    /** The storage server's address of {@code path}. */
    public static String format(Context context, String path) {
        return context.getString(com.pelnomex.QPP.R.string.storage_url_format, path);
    }

    public static String getLocalizedString(int resId) {
        return getLocalizedStringForLocale(resId, MiscUtils.getLocale());
    }

    public static String getLocalizedStringForLocale(int resId, Locale locale) {
        Context context = AppContextHolder.context;
        // Copies the current configuration, so setting the locale changes only the derived
        // context, not the app's shared resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources().getString(resId);
    }

    // 將受檢例外原樣拋出，不需在方法簽章上宣告
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
