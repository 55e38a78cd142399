/*
 * Hosts the two-step login as tabs: a phone-number page (id 0) followed by a PIN-code page (id 1).
 * Owner results and errors are passed to whichever page is showing, if that page is an OwnerView.
 * The screen counts as the launch activity only while the phone-number tab is current. start opens
 * it in a new, cleared task.
 */
package com.pelnomex.QPP.design.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.callback.OwnerView;
import app.login.PhoneNumberFragment;
import app.login.PinCodeFragment;
import app.tabs.TabInfo;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyTabMangerActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import uiutils.ActivityUtils;

public class LoginParentActivity extends LazyTabMangerActivity<MemberPresenter> implements OwnerView {
    public final int[] tabIds;

    public LoginParentActivity() {
        // The array maps tab position to tab id, and getTabItem switches on the id at that
        // position.
        this.tabIds = new int[]{0, 1};
    }

    @Override
    public final TabInfo getTabItem(int index) {
        switch (this.tabIds[index]) {
            case 0: {
                return new TabInfo(0, PhoneNumberFragment.class);
            }
            case 1: {
                return new TabInfo(1, PinCodeFragment.class);
            }
            default: {
                // An id outside 0 and 1 yields no tab.
                return null;
            }
        }
    }

    @Override
    public final int getTabCount() {
        return this.tabIds.length;
    }

    @Override
    public final boolean shouldShowTitle() {
        return false;
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final boolean isLaunchActivity() {
        // Starting at 0 means a failure to read the current tab counts as the phone-number tab, so
        // the method returns true.
        int tabIndex = 0;
        try {
            tabIndex = getTabHost().currentTab.tabId;
        } catch (Exception e) {
        }
        return tabIndex == 0;
    }

    /**
     * The registration's answer reaches the screen, the presenter's view (its pages are the
     * presenter's host): it goes on to the page shown, the code page (PinCodeFragment).
     */
    @Override
    public final void showOwner(Owner owner) {
        Fragment page = ActivityUtils.getCurrentFragment(this);
        if (page instanceof OwnerView) {
            ((OwnerView) page).showOwner(owner);
        }
    }

    @Override
    public final void showOwnerError(DexException error) {
        // If the current page is not an OwnerView, the error is dropped.
        Fragment page = ActivityUtils.getCurrentFragment(this);
        if (page instanceof OwnerView) {
            ((OwnerView) page).showOwnerError(error);
        }
    }

    public static void start(ConnectConsoleActivity activity) {
        AnalyticsHelper.logEvent("OpenLoginPage");
        final Intent intent = new Intent(activity, LoginParentActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK and 32768 is FLAG_ACTIVITY_CLEAR_TASK, so
        // login replaces the whole back stack and Back cannot return to the caller.
        intent.setFlags(268435456);
        intent.addFlags(32768);
        activity.startActivity(intent);
    }

}
