/*
 * Sets the pending-intent background activity start mode on the given options to value 1 and
 * returns the setter's result.
 */
package androidx.credentials;

import android.app.ActivityOptions;

public final class ActivityOptionsConfigurer {

    public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
