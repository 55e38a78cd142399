package device;

import android.provider.Settings;

import storage.AppContextHolder;

/**
 * The id this device gives the server at registration and login: Android's ANDROID_ID for the app.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(AppContextHolder.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
