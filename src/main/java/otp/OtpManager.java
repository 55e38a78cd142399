/*
 * Creates the one OtpReceiver lazily on the application context; synchronized so concurrent first
 * calls still share one instance.
 */
package otp;

import android.content.Context;

/** Holds the app's one SMS code reader. */
public final class OtpManager {

    private static OtpReceiver instance;

    private OtpManager() {
    }

    public static synchronized OtpReceiver getInstance(Context context) {
        if (instance == null) instance = new OtpReceiver(context.getApplicationContext());
        return instance;
    }
}
