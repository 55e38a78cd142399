package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.BaseFragment;

import com.raltarex.sdks.R;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyTabMangerActivity;

import java.util.LinkedHashMap;

/**
 * Switches between tabs in one container. Each tab's fragment is created on first selection and
 * reused afterwards.
 */
public final class TabManager {

    /** Map with all tabs. */
    public LinkedHashMap<Integer, TabInfo> tabsById;

    /** Fragment manager. */
    public FragmentManager fragmentManager;

    /** Container ID. */
    public int containerId;

    /** The currently selected tab. */
    public TabInfo currentTab;

    public LazyTabMangerActivity.TabListener listener;

    /**
     * Select a tab.
     *
     * @param tabId ID of the new tab.
     * @param args Arguments to pass to the tab that is being selected
     */
    public final void selectTab(int tabId, Bundle args) {
        TabInfo newTabInfo = tabsById.get(tabId);
        if(newTabInfo == null) {
            //Fall back to the first tab
            for (Integer key : tabsById.keySet()) {
                newTabInfo = tabsById.get(key);
                break;
            }
        }

        if(newTabInfo != null) {
            //Let's set tab's arguments before anything else happens
            newTabInfo.arguments = args;

            switchTab(newTabInfo);
        }
    }

    /**
     * Switch from a tab to another.
     *
     * @param newTabInfo The new tab.
     */
    public final void switchTab(TabInfo newTabInfo) {
        TabInfo oldTabInfo = null;

        if (currentTab != null) {
            oldTabInfo = currentTab;
            // This is an identity comparison. On reselection the arguments just stored are not
            // passed to the fragment again. The fragment must be a BaseFragment.
            if (oldTabInfo == newTabInfo) {
                //No tab change so we just notify it's fragment it has been reselected.
                //But only if the listener has been set.
                if(listener != null)
                    ((BaseFragment) newTabInfo.fragment).onTabReselected();
                //Return, don't do anything else
                return;
            }
        }

        //Time to focus on the new tab.
        currentTab = newTabInfo;
        //Let's do the job with the fragment manager.
        FragmentManager fm = fragmentManager;
        FragmentTransaction ft = fm.beginTransaction();

        //Let's add some animation when we are switching tabs.
        ft.setCustomAnimations(R.anim.anim_browser_enter, R.anim.anim_browser_exit, 0, 0);
        if (oldTabInfo != null) {
            Fragment oldFragment = oldTabInfo.fragment;
            if (oldFragment != null) {
                ft.hide(oldFragment);
            }
        }

        if (newTabInfo != null) {
            Class fragmentClass = newTabInfo.fragmentClass;
            // The tag is the fragment's class name, so app.HomeFragment is tagged
            // "app.HomeFragment". Tabs sharing a fragment class share a tag.
            String fragmentTag = fragmentClass.getName();
            Fragment newFragment = fm.findFragmentByTag(fragmentTag);

            //If the instance of the new fragment hasn't been created yet, just do it now
            if(newTabInfo.fragment == null) {
                //But first take out any instance of it that is already added
                if (newFragment != null && newFragment.isAdded() && !isTabFragment(newFragment)) {
                    ft.remove(newFragment);
                }
                //Create the instance
                FragmentFactory fragmentFactory = fm.getFragmentFactory();
                newFragment = fragmentFactory.instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
                newTabInfo.fragment = newFragment;

                // Arguments are set before the fragment is attached to the container.
                newFragment.setArguments(newTabInfo.arguments);
                //and attach it - tag it also
                ft.add(containerId, newFragment,fragmentTag);
            } else {
                // Fragment.setArguments throws IllegalStateException if the fragment is added and
                // its state has already been saved.
                if (!newTabInfo.fragment.isStateSaved()) {
                    newTabInfo.fragment.setArguments(newTabInfo.arguments);
                }
                //We already have a tab and it's fragment, so let's show it
                ft.show(newTabInfo.fragment);
            }
        }

        // Without a listener, the fragment gets no presenter. It is assigned before the
        // transaction is committed, and the fragment must be a BaseFragment.
        if (listener != null) {
            //Hand the activity's presenter to the fragment
            ConnectConsoleActivity<?> activity = listener.getActivity();
            ((BaseFragment)newTabInfo.fragment).presenter = (FragmentManagerPresenter) activity.presenter;
        }

        //Commit the transaction right away.
        ft.commitNowAllowingStateLoss();
    }

    private boolean isTabFragment(Fragment fragment) {
        for (TabInfo info : tabsById.values()) {
            if (info.fragment == fragment) {
                return true;
            }
        }
        return false;
    }
}
