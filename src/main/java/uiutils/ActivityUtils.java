/*
 * Static helpers. The fragment lookups all forward to getCurrentFragment. The activity lookups all
 * forward to ScreenUtils.getActivity, which unwraps the context until it reaches an Activity.
 */
package uiutils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The fragment an activity shows now, and the activity behind a context.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The last added fragment that is visible, or null when the activity shows none. */
    public static Fragment getCurrentFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The list is walked from its end, so among several visible fragments the most recently
        // added one wins.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Null entries and fragments that are not visible are passed over.
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        // An empty list, or a list with no visible fragment, gives null.
        return null;
    }

    public static Fragment currentFragment(FragmentActivity activity) {
        return getCurrentFragment(activity);
    }

    public static Fragment findCurrentFragment(FragmentActivity activity) {
        return getCurrentFragment(activity);
    }

    public static Fragment findFragment(FragmentActivity activity) {
        return getCurrentFragment(activity);
    }

    public static Fragment getTopFragment(FragmentActivity activity) {
        return getCurrentFragment(activity);
    }

    public static Activity getActivity(Context context) {
        return ScreenUtils.getActivity(context);
    }

    public static Activity findActivity(Context context) {
        return ScreenUtils.getActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return ScreenUtils.getActivity(context);
    }
}
