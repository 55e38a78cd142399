/*
 * Shows the user's contacts and favorites as a grouped list so that one of them can be picked as
 * the target of the trade held in the shared TradeInfo. onContentCreated binds the views, reads
 * that TradeInfo from TradeInfoHolder and starts loading through the presenter. The view callbacks
 * setLoadingVisible, onPermissionResult, onResume and the search listener each reload through
 * repository.checkContacts, passing the query, the current READ_CONTACTS grant and the trade's
 * ignore list. The reloaded groups come back in showUserGroups. A row tap in the adapter stores
 * the pick and enables Confirm, which fetches that user's possessions off the main thread for
 * MemberCardSubscriber, and showUser writes the user into TradeInfo and opens a card dialog.
 */
package com.pelnomex.QPP.design.transaction.selector.users;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;


import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.UserGroups;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ShareChoiceDialog;
import com.pelnomex.QPP.design.alert.dialog.UserInfoCardDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import java.util.List;


import app.trade2.MemberCardSubscriber;
import app.trade2.ProductPresenter;

import permission.PermissionStates;

import permission.PermissionCallback;
import permission.PermissionRequestBuilder;
import permission.PermissionRequests;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import app.state.TradeInfoHolder;

import app.callback.UserGroupsView;
import app.callback.UserView;


public class FavoriteUserSelectorActivity extends ConnectConsoleActivity<MemberPresenter> implements UserGroupsView,
        UserView, PermissionCallback {
    /**
     * Static entry that forwards a view click to the private onClick, with the same effect as the
     * method references registered in onContentCreated.
     */
    public static void dispatchClick(FavoriteUserSelectorActivity target, View view) {
        target.onClick(view);
    }


    public SearchView searchView;
    public FrameLayout focusContainer;
    public ImageView clearButton;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public TextView emptyText;
    public Button confirmButton;
    public LinearLayout contactsHint;
    /**
     * The adapter reports each new pick here; showUserGroups disables Confirm again because
     * setItems clears the adapter's pick.
     */
    public final UserSelectorExpandableAdapter userAdapter = new UserSelectorExpandableAdapter(getLifecycle()) {
        @Override
        public final void onUserSelected(User user) {
            FavoriteUserSelectorActivity.this.selectedUser = user;
            confirmButton.setEnabled(true);
        }
    };

    /**
     * Taken from TradeInfoHolder in onContentCreated; every reload reads its ignore list and
     * showUser writes the chosen target into it.
     */
    public TradeInfo tradeInfo;
    public Target.Kind targetKind;
    public UserGroups userGroups;
    public User selectedUser;
    /**
     * READ_CONTACTS grant as it was at the last showUserGroups; onResume compares it with the
     * current grant to see whether the list is out of date.
     */
    public boolean contactsGranted;

    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Submitting only drops the focus, because the search already runs on every keystroke
            // in onQueryTextChange; returning false leaves SearchView's own handling in place.
            searchView.clearFocus();
            return false;
        }

        @Override
        public final boolean onQueryTextChange(String query) {
            MemberPresenter presenter = FavoriteUserSelectorActivity.this.presenter;
            // The whole query is sent each time, so typing "ab" sends "a" and then "ab", and the
            // grant is checked afresh for each call.
            boolean hasPermission = ContextCompat.checkSelfPermission(FavoriteUserSelectorActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            List<Long> ignoreTargets = tradeInfo.getIgnoreTarget();
            presenter.repository.checkContacts(query, hasPermission, ignoreTargets);
            return false;
        }
    };

    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            focusContainer.setSelected(hasFocus);
            // After focus is lost the clear button stays visible while text remains, so the query
            // can still be cleared.
            clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.INVISIBLE);
        }
    };

    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.view_search_clear_btn: // 清除
                // Passing false does not submit, but the text change still reaches
                // onQueryTextChange, which reloads with the empty query.
                searchView.setQuery("", false);
                searchView.clearFocus();
                clearButton.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_confirm:
                ProductPresenter model = presenter.repository;
                // selectedUser is set here because Confirm is only enabled from onUserSelected;
                // the fetch runs on the io scheduler and the result is delivered on the main
                // thread.
                model.fetchUserPossessions(selectedUser)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MemberCardSubscriber(model, 1));
                break;

            case R.id.tips_layout: // 权限提示
                // Tapping the permission hint opens ShareChoiceDialog, tagged with the activity
                // name.
                DialogShowRequest dialogShowRequest = DialogManager.forFragmentManager(getSupportFragmentManager());
                dialogShowRequest.adapter = new ShareChoiceDialog(presenter);
                dialogShowRequest.show("FavoriteUserSelectorActivity");
                break;

        }
    }

    @Override
    public final void onPermissionResult(PermissionStates permissionStates) {
        // Both branches reload with an empty query; they differ only in the hint's visibility and
        // the grant flag, so a denial gives a visible hint and checkContacts("", false, ...).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            contactsHint.setVisibility(View.GONE);
            List<Long> ignoreTargets = tradeInfo.getIgnoreTarget();
            ProductPresenter model = presenter.repository;
            model.checkContacts("", true, ignoreTargets);
            return;
        }
        contactsHint.setVisibility(View.VISIBLE);
        List<Long> ignoreTargets = tradeInfo.getIgnoreTarget();
        ProductPresenter model = presenter.repository;
        model.checkContacts("", false, ignoreTargets);
    }

    /** The picked user, checked by Confirm (MemberCardSubscriber kind 1), shown on a card whose button transfers. */
    @Override
    public final void showUser(User user) {
        // The target, phone and kind are written before the dialog is shown, so the card works on
        // an up-to-date TradeInfo.
        tradeInfo.getTarget().setUser(user);
        tradeInfo.setPhone(String.valueOf(user.getPhone()));
        tradeInfo.setKind(targetKind);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new UserInfoCardDialog(presenter, user, false);
        request.show("CheckTransferUser");
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_favorite_user_selector;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        // Two string resources joined with " - ".
        return getString(R.string.add_friend) + " - " + getString(R.string.transfer);
    }

    @Override
    public final void onContentCreated(Bundle bundle) {
        super.onContentCreated(bundle);
        // This is null when the intent has no "targetKind" extra, and that null is then written
        // into TradeInfo in showUser.
        targetKind = (Target.Kind) getIntent().getSerializableExtra("targetKind");
        setTabIndex(0);

        searchView = findViewById(R.id.view_search);
        focusContainer = findViewById(R.id.search_container_frame_layout);
        clearButton = findViewById(R.id.view_search_clear_btn);
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.empty_view);
        emptyText = findViewById(R.id.text_empty);
        confirmButton = findViewById(R.id.btn_confirm);
        contactsHint = findViewById(R.id.tips_layout);
        // Confirm stays disabled until a user is picked.
        confirmButton.setEnabled(false);

        recyclerView.setAdapter(userAdapter);

        // This must be assigned before the listeners are registered and the load starts, since
        // every reload path calls tradeInfo.getIgnoreTarget().
        tradeInfo = TradeInfoHolder.getInstance().tradeInfo;

        searchView.setOnQueryTextFocusChangeListener(focusListener);
        searchView.setOnQueryTextListener(queryListener);
        // Expands the search field, then clears focus so it does not take focus as soon as the
        // screen opens.
        searchView.onActionViewExpanded();
        searchView.clearFocus();

        clearButton.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);
        contactsHint.setOnClickListener(this::onClick);

        // The load starts last, after the views and tradeInfo it relies on are in place.
        presenter.loadContacts(false);
    }

    @Override
    public final void setLoadingVisible(boolean visible) {
        // When true, the READ_CONTACTS request is made and onPermissionResult reloads; when false,
        // the reload happens at once with whatever grant is current.
        if (visible) {
            // 请求通讯录读取权限，结果回调到 onContactsPermissionChanged。
            PermissionRequestBuilder builder = PermissionRequests.of(Manifest.permission.READ_CONTACTS);
            builder.listener = this;
            builder.request();
        } else {
            boolean hasPermission = ContextCompat.checkSelfPermission(FavoriteUserSelectorActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            List<Long> ignoreTargets = tradeInfo.getIgnoreTarget();
            ProductPresenter model = presenter.repository;
            model.checkContacts("", hasPermission, ignoreTargets);
        }
    }

    @Override
    public final void showUserGroups(UserGroups userGroups) {
        this.userGroups = userGroups;
        userAdapter.setItems(userGroups.getGroups());
        // The new list has cleared the adapter's pick, so Confirm is disabled to match.
        confirmButton.setEnabled(false);

        boolean empty = userGroups.getGroups().isEmpty();
        boolean queryEmpty = TextUtils.isEmpty(searchView.getQuery());
        // An empty result shows emptyView when the query is empty and emptyText when it is not; a
        // query "zz" with no match shows only emptyText.
        emptyView.setVisibility(empty && queryEmpty ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(empty && !queryEmpty ? View.VISIBLE : View.GONE);
        contactsHint.setVisibility(ContextCompat.checkSelfPermission(FavoriteUserSelectorActivity.this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED ? View.GONE : View.VISIBLE);
        // Stored for onResume's comparison.
        contactsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onTopLeftButtonPressed(View topLeftButton) {
        super.onTopLeftButtonPressed(topLeftButton);
        // Leaving through the top-left button reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped until a list has been shown; it reloads only when the grant differs from the one
        // the list was built with, clearing the query first so the text matches the empty-query
        // reload.
        if (userGroups != null && contactsGranted != (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
            searchView.setQuery("", false);
            boolean hasPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            List<Long> ignoreTargets = tradeInfo.getIgnoreTarget();
            ProductPresenter model = presenter.repository;
            model.checkContacts("", hasPermission, ignoreTargets);
        }
    }
}
