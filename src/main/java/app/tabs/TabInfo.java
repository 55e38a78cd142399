package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Data class to hold information about a tab.
 */
public final class TabInfo {
    /** Tab identifier. */
    public final int tabId;

    /** Fragment's class. */
    public final Class<? extends Fragment> fragmentClass;

    /** Fragment's arguments. */
    public Bundle arguments;

    /** Fragment instance. */
    public Fragment fragment;

    /**
     * Create a new tab info.
     *
     * @param tabId Tab id.
     * @param fragmentClass Fragment class.
     */
    public TabInfo(int tabId, Class<? extends Fragment> fragmentClass) {
        // Both arguments and fragment start null. TabManager creates the fragment the first time
        // the tab is switched to.
        this.tabId = tabId;
        this.fragmentClass = fragmentClass;
    }
}
