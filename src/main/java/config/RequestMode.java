package config;

import android.content.pm.PackageManager;
import android.os.Build;

import com.pelnomex.QPP.enums.DeviceType;

import storage.AppContextHolder;

/**
 * What the app tells the server about itself in the login, update and register requests: its
 * platform (an Android device), its version name and the device's name.
 */
public final class RequestMode {

    public static final int platform = DeviceType.ANDROID.getValue();

    public static final int deviceType = platform;

    public static final int code = platform;

    public static final String appVersion = versionName();

    public static final String deviceName = Build.MODEL;

    public static final String label = deviceName;

    /** A request's default mode: its reply also goes to the socket's listeners (PacketBuffer.broadcastReply). */
    public static final boolean DEFAULT = true;

    private RequestMode() {
    }

    private static String versionName() {
        try {
            return AppContextHolder.context.getPackageManager()
                    .getPackageInfo(AppContextHolder.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
