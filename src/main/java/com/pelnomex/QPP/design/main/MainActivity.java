/*
 * Hosts one ViewPager2 page per bottom-navigation item. After layout, the menu item ids become the
 * pager's data list, and createFragment maps each id to a fragment that shares this activity's
 * presenter. The tab to show comes from the intent's "main_tab_id" extra, otherwise from the saved
 * "main_tab" preference. Selecting an item saves the tab and moves the pager. Data-change
 * callbacks go out to every page that implements DataChangeListener. OTP results open a countdown
 * dialog, and loading the owner or handling an app link sends an OTP background-query packet.
 */
package com.pelnomex.QPP.design.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;

import app.callbacks.BaseFragment;
import app.callbacks.DataChangeListener;
import app.callbacks.OtpCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.favorite.FavoritesFragment;
import market.MarketHomeFragment;
import app.state.ScanStateHolder;
import app.trade2.ProductPresenter;
import app.trade2.QuestionnaireExpiryCheck;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.beans.OTP;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.IconMessageDialog;
import com.pelnomex.QPP.design.alert.dialog.OtpDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyViewPager2Activity;
import com.pelnomex.QPP.design.basic.views.extend.activites.SwipeEndUpActivity;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;
import com.pelnomex.QPP.design.main.personal.PersonalInfoFragment;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.preference.PreferenceHelper;

import uikit.BottomNavigationSyncCallback;
import uiutils.PagerHelper;

/**
 * Main screen that hosts one fragment per bottom navigation item.
 */
public class MainActivity extends LazyViewPager2Activity<MemberPresenter, Integer> implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener, DataChangeListener, OtpCallback {
    public static final int DEFAULT_INDEX;
    public final Bundle extras = new Bundle();
    public BottomNavigationView bottomNavigation;
    // OTP Information / Status
    public OtpDialog otpDialog;

    static {
        DEFAULT_INDEX = 0;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final Fragment createFragment(final int index) {
        // adapter.items holds the menu ids that setDataList stores in the runnable posted from
        // onContentCreated.
        final List<Integer> menuIds = this.adapter.items;
        Integer menuId = null;
        // An index of -1 or one past the list leaves menuId null.
        if (menuIds != null && menuIds.size() > index && index != -1) {
            menuId = menuIds.get(index);
        }

        BaseFragment fragment;
        switch (menuId) {
            case R.id.tab_menu_favorite: {
                fragment = new FavoritesFragment();
                break;
            }
            case R.id.tab_menu_my_personal: {
                fragment = new PersonalInfoFragment();
                break;
            }
            case R.id.tab_menu_scan: {
                fragment = new ScanFragment();
                break;
            }
            case R.id.tab_menu_inventory: {
                fragment = new InventoryFragment();
                break;
            }
            case R.id.tab_menu_market: {
                fragment = new MarketHomeFragment();
                break;
            }
            // A menu id with no matching fragment returns null.
            default: {
                fragment = null;
                break;
            }
        }
        // Set associated presenter when having valid reference
        if (fragment != null) fragment.presenter = this.presenter;
        return fragment;
    }
    @Override
    public final String getPageName() {
        final Fragment currentFragment = this.getCurrentFragment();
        if (currentFragment instanceof BaseFragment) return ((BaseFragment)currentFragment).getPageName();
        // When the current page is not a BaseFragment, the activity's own toString is the page
        // name.
        return this.toString();
    }
    @Override
    public final SwipeEndUpActivity.SwipeState getSwipeState() {
        return SwipeEndUpActivity.SwipeState.None;
    }

    @Override
    public final void hideProgress() {
    }
    @Override
    public final void showProgress() {
    }


    @Override
    public final void onUserChanged(final User user) {
        // Each callback below uses the same loop: it passes the event to every page the base class
        // counts that implements DataChangeListener.
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onUserChanged(user);
            }
        }
    }
    @Override
    public final void onRequestError(final DexException ex) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onRequestError(ex);
            }
        }
    }
    @Override
    public final void onOwnerLoaded(final Owner owner) {
        super.onOwnerLoaded(owner);
        // Sends a one-byte request that carries the BACKGROUND_QUERY source type. The null
        // callback means no reply handler is attached here, and handleAppLink sends the same
        // packet.
        final OTP.SourceType type = OTP.SourceType.BACKGROUND_QUERY;
        final PacketBuffer packet = PacketBuffer.createRequest(46, 46);
        packet.writeByte(type.getValue());
        SocketHelper.sendPacket(packet, null);
    }
    @Override
    public final void onProductsLoaded(final List<Product> products) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onProductsLoaded(products);
            }
        }
    }
    @Override
    public final void onProductUpdated(final Product product) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onProductUpdated(product);
            }
        }
    }
    @Override
    public final void onProductMapLoaded(final HashMap<Long, Product> productMap) {
        final ProductPresenter repository = this.presenter.repository;
        final QuestionnaireExpiryCheck check = new QuestionnaireExpiryCheck(repository);
        // The questionnaire expiry check runs on the RxJava io scheduler with zero delay, off the
        // main thread, before the pages get the map.
        Schedulers.io().scheduleDirect(check, 0L, TimeUnit.MILLISECONDS);
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onProductMapLoaded(productMap);
            }
        }
    }
    @Override
    public final void onProductRemoved(final Product product) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onProductRemoved(product);
            }
        }
    }
    @Override
    public final void onStatusChanged(final boolean status) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onStatusChanged(status);
            }
        }
    }
    @Override
    public final void onExpirationChanged(final ExpirationResult expiry) {
        for (int i = 0; i < this.getFragmentCount(); ++i) {
            final Fragment fragment = this.getFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener)fragment).onExpirationChanged(expiry);
            }
        }
    }

    @Override
    public final void onOtpRequested() {
        // A new OTP request dismisses any OTP dialog still showing.
        if (this.otpDialog != null) {
            this.otpDialog.dismissDialog();
        }
    }

    @Override
    public final void onOtpVerified(final OTP otp) {
        // An expired OTP never opens the countdown dialog, and only a SERVER-sourced one shows the
        // IconMessageDialog. Any other source is dropped silently.
        if (otp.isTimesUp()) {
            // Show a hint to the user when the time is up
            if (otp.getType() == OTP.SourceType.SERVER) {
                final DialogShowRequest request = DialogManager.forFragmentManager(this.getSupportFragmentManager());
                request.adapter = new IconMessageDialog(this.presenter);
                request.show("MainActivity");
            }
            return;
        }
        final DialogShowRequest otpRequest = DialogManager.forFragmentManager(this.getSupportFragmentManager());
        this.otpDialog = new OtpDialog();
        // The localized label is followed by two zero-padded two-digit fields, such as " 01:05".
        this.otpDialog.countdownFormat = StringResourcesKt.getLocalizedString(R.string.otp_remain_time) + " %02d:%02d";
        this.otpDialog.otp = otp;
        // Takes the remaining seconds minus 3, so 60 remaining gives 57.
        this.otpDialog.countdownMillis = otp.getRemainTimeSecond() - 3;
        otpRequest.adapter = this.otpDialog;
        otpRequest.show("MainActivity");
    }
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10007 with RESULT_OK (-1), the app jumps to the personal tab with a flag
        // asking it to open the QPP coin section.
        if (requestCode == 10007 && resultCode == -1) {
            final Bundle extras = new Bundle();
            // Ask the personal tab to open the QPP coin section
            extras.putBoolean("extras_info_move_to_qpp_coin", true);
            this.showResultData(R.id.tab_menu_my_personal, extras);
        }
    }
    @Override
    public final void showOpenResult(final OpenResult result) {
        // While the scan page is current, the base class's open-result display is skipped.
        if (!(this.getCurrentFragment() instanceof ScanFragment)) {
            super.showOpenResult(result);
        }
    }
    @Override
    public final void showOpenError(final DexException disposable) {
        if (!(this.getCurrentFragment() instanceof ScanFragment)) {
            super.showOpenError(disposable);
        }
    }
    @Override
    public final void showResultData(final int tabId, final Bundle values) {
        int tabIndex = this.getTabIndex(tabId);
        // getTabIndex returns DEFAULT_INDEX for an unknown id. The values are stored in args
        // before the pager switches, and a failure is only logged under the tag "EX".
        try {
            // Switch tab
            this.args = values; pager.setCurrentItem(tabIndex, false);
        } catch (Exception e) {
            Log.e("EX", e.getMessage());
        }
    }

    @Override
    public final int getTopLayoutId() { return R.layout.layout_main_bottom_navigation; }

    @Override
    public final boolean shouldShowTitle() { return false; }
    @Override
    public final boolean isNotAppLinkProcess() { return true; }
    public final boolean shouldUseTopBar() {
        final Intent intent = this.getIntent();
        // Returns false only when the "clearAllDisposable" extra is present and false.
        // handleAppLink sets it false, and onResume removes it.
        return intent == null || !intent.hasExtra("clearAllDisposable") || intent.getBooleanExtra("clearAllDisposable", false);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        this.bottomNavigation = findViewById(R.id.main_tab_navigation);
        // A null tint list keeps each icon's own colors instead of a uniform tint.
        this.bottomNavigation.setItemIconTintList(null);
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.bottomNavigation.setOnNavigationItemReselectedListener(this);
        // Preload as many pages as there are bottom navigation items
        final int tabSize = this.bottomNavigation.getMenu().size();
        if (this.pager != null) {
            // The limit equals the number of menu items, so pages beside the current one are kept
            // rather than recreated.
            this.pager.setOffscreenPageLimit(tabSize);
        }
        PagerHelper.configure(this.pager);
        // Keeps the bottom navigation's selection in step with swipes.
        this.pager.registerOnPageChangeCallback(new BottomNavigationSyncCallback(this.bottomNavigation));
        // Collect the menu item order
        this.bottomNavigation.post((Runnable)new Runnable() {
            public final void run() {
                // Posting delays this until the navigation view has run its queue. The id list is
                // set before handleTabIntent because getTabIndex searches adapter.items.
                final Menu menu = MainActivity.this.bottomNavigation.getMenu();
                final ArrayList<Integer> tabIds = new ArrayList<Integer>();
                for (int i = 0; i < menu.size(); ++i) {
                    tabIds.add(menu.getItem(i).getItemId());
                }
                MainActivity.this.setDataList(tabIds);
                // Select the tab requested by the intent
                MainActivity.this.handleTabIntent(MainActivity.this.getIntent());
            }
        });
    }
    @Override
    public final void onResume() {
        super.onResume();
        final Intent intent = this.getIntent();
        // Removing these extras keeps them from being acted on again when the same intent is
        // reused on a later resume.
        if (intent != null) {
            // Consume one-shot extras so they are not handled again
            intent.removeExtra("messageId");
            intent.removeExtra("clearAllDisposable");
        }
    }
    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-selects the tab and handles the app link again.
        this.handleTabIntent(intent);
    }

    @Override
    public final void handleAppLink(final Owner owner, final AppLinkInfo appLinkInfo) {
        this.bottomNavigation.post((Runnable)new Runnable() {
            public final void run() {
                // Only an owner that is not being deleted and has a valid signature gets the flag
                // cleared and the background query sent. The base app-link handling runs in every
                // case.
                if (!owner.isDeleting() && !owner.isSignatureInValid()) {
                    int tabIndex = MainActivity.DEFAULT_INDEX;
                    final Intent intent = MainActivity.this.getIntent();
                    if (intent != null) {
                        intent.putExtra("clearAllDisposable", false);
                    }
                    final OTP.SourceType type = OTP.SourceType.BACKGROUND_QUERY;
                    final PacketBuffer packet = PacketBuffer.createRequest(46, 46);
                    packet.writeByte(type.getValue());
                    SocketHelper.sendPacket(packet, null);
                }
                MainActivity.super.handleAppLink(owner, appLinkInfo);
            }
        });
    }

    @Override
    public final void onBadgeRead(final ReadBadge readBadge) {
        // Inventory badges are drawn on the navigation bar here, visible while unread, and every
        // other badge type goes to the pages.
        switch (readBadge.getType()) {
            case TAB_INVENTORY: {
                final BadgeDrawable badgeDrawable = this.bottomNavigation.getOrCreateBadge(R.id.tab_menu_inventory);
                final boolean isVisibile = !readBadge.isRead();
                badgeDrawable.setVisible(isVisibile, false);
                badgeDrawable.setVisible(isVisibile);
                break;
            }
            default: {
                for (int i = 0; i < this.getFragmentCount(); ++i) {
                    final Fragment fragment = this.getFragment(i);
                    if (fragment instanceof DataChangeListener) {
                        ((DataChangeListener)fragment).onBadgeRead(readBadge);
                    }
                }
                break;
            }
        }
    }

    /**
     * A tab tap (or setSelectedItemId) shows its page and keeps the tab for the next start.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // The saved id is what handleTabIntent falls back to when no "main_tab_id" extra is given.
        PreferenceHelper.getInstance(this).preferences.edit().putInt("main_tab", item.getItemId()).apply();
        this.pager.setCurrentItem(this.getTabIndex(item.getItemId()), false);
        return true;
    }

    /**
     * With a reselect listener set, tapping the current tab calls this empty method instead of
     * onNavigationItemSelected, so the tap does nothing.
     */
    @Override
    public final void onNavigationItemReselected(@NonNull final MenuItem item) {
    }

    /**
     * Linear search over the menu ids. For example, with items [favorite, scan, inventory],
     * inventory gives 2, and an unknown id gives DEFAULT_INDEX, which is 0.
     */
    public final int getTabIndex(final int menuId) {
        final List<Integer> tabArray = this.adapter.items;
        for (final Integer tabId : tabArray) {
            if (tabId == menuId) return tabArray.indexOf(tabId);
        }
        return MainActivity.DEFAULT_INDEX;
    }
    public final void handleTabIntent(final Intent intent) {
        if (intent != null) {
            // Tab requested by the intent, otherwise the last saved tab
            int menuId = intent.getIntExtra("main_tab_id", -1);
            // -1 means the intent carries no tab id. A saved market tab is replaced by inventory,
            // so market is restored only when the intent asks for it.
            if (menuId == -1) {
                final PreferenceHelper preferenceService = PreferenceHelper.getInstance(this);
                menuId = preferenceService.preferences.getInt("main_tab", R.id.tab_menu_inventory);
                if (menuId == R.id.tab_menu_market) { menuId = R.id.tab_menu_inventory; }
            }
            // Selecting the item calls onNavigationItemSelected, which saves the tab and moves the
            // pager.
            this.bottomNavigation.setSelectedItemId(menuId);
            // Each tab intent also re-runs app-link handling with the app-link info held by
            // ScanStateHolder.
            this.handleAppLink(this.getOwner(), ScanStateHolder.getInstance().appLinkInfo);
        }
    }

}
