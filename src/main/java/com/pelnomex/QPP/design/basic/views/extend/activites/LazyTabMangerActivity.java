/*
 * Abstract activity that builds its tabs lazily from getTabCount and getTabItem, then forwards
 * results and callbacks to whichever tab fragment is showing. getTabHost fetches, or creates and
 * registers, one TabManager per support FragmentManager in the SharedRegistry for this activity,
 * bound to the tab_container view. onContentCreated posts a task that fills that manager's tab map
 * and listener and then asks it to select a tab. showResultData selects a tab by position, and
 * clearResult removes the fragments of the tabs after the initial one. Error, owner and count
 * callbacks reach the current fragment only when it is a BaseListView.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.tabs.SharedRegistry;
import app.tabs.TabInfo;
import app.tabs.TabManager;
import uiutils.ActivityUtils;
import app.view.BaseListView;

public abstract class LazyTabMangerActivity<Presenter extends FragmentManagerPresenter> extends ConnectConsoleActivity<Presenter> {

    /**
     * Used by clearResult as the tab id key of the tab that is kept, not as a position in the
     * list.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * 抽象函数
     */
    public abstract TabInfo getTabItem(int position);

    public abstract int getTabCount();

    /*******************************************************************************************************/
    public final TabListener listener = new TabListener();

    /** Lets the TabManager hand this screen's presenter to each tab fragment it shows. */
    public final class TabListener {
        public final LazyTabMangerActivity<Presenter> getActivity() {
            return LazyTabMangerActivity.this;
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_lazy_tab_manger;
    }

    /******************************************************************************************************/
    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // Runs through postDelayedTask with a delay of 0 instead of inline, so the tab setup comes
        // after the superclass has handled content creation.
        postDelayedTask(
                () -> {
                    List<TabInfo> mTabItems = new ArrayList<>();
                    // getTabCount is called again on each pass, and items are collected in
                    // position order.
                    for (int i = 0; i < getTabCount(); i++)
                        mTabItems.add(getTabItem(i));

                    TabManager manager = getTabHost();
                    LinkedHashMap<Integer, TabInfo> tabsById = new LinkedHashMap<>();
                    for (TabInfo tabItem : mTabItems)
                        tabsById.put(tabItem.tabId, new TabInfo(tabItem.tabId, tabItem.fragmentClass));
                    // Replaces the whole map, so entries from an earlier setup, and any fragments
                    // they held, are no longer known to the manager.
                    manager.tabsById = tabsById;
                    manager.listener = listener;
                    manager.selectTab(-1, null);
                }
                , 0
        );
    }

    public final TabManager getTabHost() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The registry is looked up per activity and keyed by the FragmentManager's hash code, so
        // repeated calls on the same screen return the same manager.
        TabManager manager = SharedRegistry.getRegistry(this).get(fragmentManager.hashCode());
        if(manager == null) {
            LinkedHashMap<Integer, TabManager> registry = SharedRegistry.getRegistry(this);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            manager = new TabManager();
            manager.tabsById = new LinkedHashMap<>();
            // id of the fragment container view
            manager.containerId = R.id.tab_container;
            manager.fragmentManager = supportFragmentManager;
            // Registered here so that later calls reuse this manager, with its containerId and
            // fragmentManager fixed from now on.
            registry.put(supportFragmentManager.hashCode(), manager);
        }
        return manager;
    }

    /******************************************************************************************************/
    @Override
    public final void showResultData(int position, Bundle bundle) {
        getTabHost().selectTab(position, bundle);
    }

    @Override
    public final void clearResult() {
        Integer tabId = INITIAL_INDEX;
        TabManager manager = getTabHost();
        FragmentManager fragmentManager = manager.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The position of tab id 0 in insertion order. For keys [0, 5, 7] the index is 0, so the
        // fragments of tabs 5 and 7 are removed. If there is no key 0, indexOf gives -1, and every
        // tab with a fragment is removed.
        int index = new ArrayList<>(manager.tabsById.keySet()).indexOf(tabId);
        int i = 0;
        // Drop the fragments of all tabs after the initial one.
        for (Integer key : manager.tabsById.keySet()) {
            if (i > index) {
                TabInfo info = manager.tabsById.get(key);
                if (info != null) {
                    Fragment fragment = info.fragment;
                    if (fragment != null) {
                        transaction.remove(fragment);
                        // Cleared so the TabInfo no longer holds a fragment that this transaction
                        // removes.
                        info.fragment = null;
                    }
                }
            }
            i++;
        }
        // All removals are committed in one transaction before the manager switches to the initial
        // tab.
        transaction.commit();
        manager.switchTab(manager.tabsById.get(tabId));
    }

    /******************************************************************************************************/

    @Override
    public final void handleError(DexException e) {
        // The superclass handles the error first; the current tab then gets it as well.
        super.handleError(e);
        Fragment tab = ActivityUtils.getCurrentFragment(this);
        if (tab instanceof BaseListView) {
            ((BaseListView) tab).onError(e);
        }
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        Fragment tab = ActivityUtils.getCurrentFragment(this);
        if (tab instanceof BaseListView) {
            ((BaseListView) tab).onOwnerLoaded(owner);
        }
    }

    @Override
    public final void onCodeReceived(int code) {
        Fragment tab = ActivityUtils.getCurrentFragment(this);
        // The received code is handed to the tab as a count.
        if (tab instanceof BaseListView) {
            ((BaseListView) tab).onCountLoaded(code);
        }
    }

}
