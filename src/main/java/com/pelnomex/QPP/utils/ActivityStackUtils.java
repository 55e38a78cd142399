package com.pelnomex.QPP.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Whether a screen is the one in front of the user.
 */
public final class ActivityStackUtils {

    private ActivityStackUtils() {
    }

    /** True when the activity is of the given class and resumed, so it is the top of its task. */
    public static boolean isOnTop(Activity activity, Class<?> cls) {
        return activity != null && activity.getClass() == cls && activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
