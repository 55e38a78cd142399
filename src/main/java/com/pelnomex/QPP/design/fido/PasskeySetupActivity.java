/*
 * Two-tab setup screen for passkeys. tabTypes lists the tab types in order, and getTabItem maps
 * type 0 to FirstPasskeyTab and type 1 to SecondPasskeyTab. The tab count therefore follows the
 * array length, and any other type yields null. The screen opens on tab 0, and it closes either
 * from the top-left button or when onDexRetry fires.
 */
package com.pelnomex.QPP.design.fido;

import android.os.Bundle;
import android.view.View;

import app.callbacks.BaseCallback;
import passkeysetup.FirstPasskeyTab;
import passkeysetup.SecondPasskeyTab;
import app.tabs.TabInfo;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyTabMangerActivity;

public class PasskeySetupActivity extends LazyTabMangerActivity<MemberPresenter> implements
        BaseCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Adding a type here also needs a matching case in getTabItem. Otherwise that tab's info is
     * null.
     */
    public final int[] tabTypes = new int[]{0, 1};

    @Override
    public final int getTabCount() {
        return this.tabTypes.length;
    }

    @Override
    public final TabInfo getTabItem(int position) {
        // position must lie within tabTypes, or the array access throws
        // ArrayIndexOutOfBoundsException.
        int tabType = this.tabTypes[position];
        TabInfo tabInfo;
        switch (tabType) {
            case 0:
                tabInfo = new TabInfo(0, FirstPasskeyTab.class);
                break;
            case 1:
                tabInfo = new TabInfo(1, SecondPasskeyTab.class);
                break;
            default:
                tabInfo = null;
        }

        return tabInfo;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        this.setTabIndex(0);
    }

    @Override
    public void onTopLeftButtonPressed(View sender) {
        super.onTopLeftButtonPressed(sender);
        this.finish();
    }

    /**
     * The FIDO setting broadcast that follows a completed registration ends the setup.
     */
    @Override
    public final void onDexRetry() {
        finish();
    }

}
