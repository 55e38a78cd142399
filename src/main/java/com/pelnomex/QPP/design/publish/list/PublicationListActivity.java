/*
 * Shows the users tied to one product in a searchable list, titled by the ListType passed in the
 * starting intent. onContentCreated reads the intent, wires the views and asks the presenter for
 * the product's data, which comes back through showData and is kept in searchCache. Each edit of
 * the search box runs a background query over that cache. onUsersFound then sets the empty view,
 * the no-result text and the list for the filtered users. When a screen opened with request code
 * 10013 returns a user id, that user is dropped from both the cache and the adapter.
 */
package com.pelnomex.QPP.design.publish.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.design.sketchs.SpacingItemDecoration;
import com.raltarex.widget.EmptyView;
import com.google.common.base.Optional;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import io.reactivex.BackpressureStrategy;

import java.util.Iterator;
import java.util.List;

import app.trade.BasePresenter2;

import app.trade2.SearchResultSubscriber;
import app.trade2.UserQuerySource;


import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.search.PublicationUserListener;
import com.pelnomex.QPP.utils.StringResourcesKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PublicationListActivity extends ConnectConsoleActivity<MemberPresenter>
        implements PublicationUserListener {

    public EmptyView emptyView;
    public RecyclerView recyclerView;
    public PublicationListAdapter adapter;
    public long productId;
    /**
     * Set in showData and read by the search watcher and onActivityResult, so both of those expect
     * showData to have run first.
     */
    public SearchPublicationCache searchCache;
    public PasteAwareEditText searchInput;
    public Button clearButton;
    public TextView noResultText;

    @Override
    public final void onContentCreated(final Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // The intent must carry a ListType under this key, because its title is read below with no
        // null check.
        ListType listType = (ListType) getIntent().getSerializableExtra("extras_product_id_list_type");
        // Falls back to 0 when the caller passed no product id.
        productId = getIntent().getLongExtra("product_id", 0L);
        initTopBar();

        setTitleText(listType.getTitle());
        searchInput = findViewById(R.id.search_input);
        clearButton = findViewById(R.id.search_clear_button);
        recyclerView = findViewById(R.id.recycler_view_5);
        emptyView = findViewById(R.id.empty_view);
        noResultText = findViewById(R.id.no_result_text);

        adapter = new PublicationListAdapter(listType, productId);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.product_info_question_button_margin_horizontal)));
        searchInput.addTextChangedListener(searchWatcher);
        searchInput.setOnFocusChangeListener(focusChangeListener);
        // Setting empty text fires afterTextChanged, so clearing also starts a search with an
        // empty keyword.
        clearButton.setOnClickListener(v -> searchInput.setText(""));
        // 这里对于用户进行数据搜索操作
        long searchProductId = getIntent().getLongExtra("product_id", 0L);
        // Initial load: a fresh cache for this product goes through the presenter. Results arrive
        // in showData.
        presenter.loadPublications(searchProductId);
    }

    /**
     * Created when the activity is constructed, so it is already set when onContentCreated
     * registers it.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // No-op
        }

        @Override
        public void afterTextChanged(Editable s) {
            SearchPublicationCache cache = searchCache;
            String keyword = s.toString();
            // Every change starts a new background query for the whole current text, not just the
            // typed characters. The query runs over whatever cache showData last stored.
            BasePresenter2.subscribeInBackground(new UserQuerySource(cache, keyword), new SearchResultSubscriber(presenter.repository, 0));
        }
    };

    public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            searchInput.setSelected(hasFocus);
            // The button stays visible while the box has focus, or while it holds text after focus
            // leaves. For example, unfocused with "ab" keeps it shown, and unfocused and empty
            // hides it.
            boolean isClearButtonVisible = hasFocus || !TextUtils.isEmpty(getKeyword());
            clearButton.setVisibility(isClearButtonVisible ? View.VISIBLE: View.GONE);
        }
    };


    @Override
    public final void onUsersFound(List<User> userList) {
        // Three outcomes: no users and an empty keyword show emptyView; no users with a keyword
        // show noResultText; any users show the list and hide both.
        boolean noResult = userList.isEmpty();
        boolean isKeywordEmpty = TextUtils.isEmpty(getKeyword());
        emptyView.setVisibility(noResult && isKeywordEmpty ? View.VISIBLE : View.GONE);
        noResultText.setVisibility(noResult && !isKeywordEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(noResult ? View.GONE : View.VISIBLE);
        adapter.setItems(userList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.publication_list_activity;
    }

    public final String getKeyword() {
        // Returns the full current text of the search box, so a box of only spaces counts as a
        // keyword.
        return searchInput.getText().toString();
    }

    @Override
    public final void showData(SearchPublicationCache result) {
        // Unlike onUsersFound, this leaves noResultText untouched.
        searchCache = result;
        // Nothing in this method filters by the keyword; the full list is shown, and the empty
        // view appears only when the list is empty and the search box is empty.
        List<User> users = searchCache.getResult().getDataList();
        boolean isKeywordEmpty = TextUtils.isEmpty(getKeyword());
        boolean isEmpty = users.isEmpty();

        emptyView.setVisibility(isEmpty && isKeywordEmpty ? View.VISIBLE: View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
        adapter.setItems(users);
    }

    @Override
    public final void showDataError(DexException error) {

    }

    @Override
    public void onTopLeftButtonPressed(final View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10013 that carry data are handled here.
        if (requestCode != 10013 || data == null) {
            return;
        }

        long userId = data.getLongExtra("extras_user_id", -1L);
        // -1 is the default for a missing id, so it counts as no user returned even when
        // resultCode is RESULT_OK.
        boolean isSuccess = resultCode == RESULT_OK && userId != -1L;
        if (!isSuccess) {
            return;
        }

        // The id is removed from the cache first, so later searches over the cache no longer
        // return this user.
        searchCache.removeId(userId);
        // first user in the adapter with the returned id
        Iterator iterator = adapter.items.iterator();
        // Holds the first adapter item whose id equals userId, and stays absent when no item
        // matches.
        Optional<Object> match = Optional.absent();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            User user = (User) item;
            if (user != null && user.getId() == userId) {
                match = Optional.of(item);
                break;
            }
        }
        int index = adapter.indexOfItem((User) match.orNull());
        // The same index is passed as both arguments.
        adapter.removeItemAt(index, index);
        // Only emptyView is set here; the list's own visibility is left as it was.
        if (adapter.isEmpty()) {

            emptyView.setVisibility(View.VISIBLE);
        }
        // Tells the caller that a user was removed.
        setResult(RESULT_OK);
    }

    public enum ListType {
        PUBLICATION_LIST, PUSH_NOTIFICATION_LIST;

        public String getTitle() {
            // PUBLICATION_LIST takes one string resource, and every other constant takes the
            // other.
            return StringResourcesKt.getLocalizedString(this == PUBLICATION_LIST ? R.string.publication_info_activity_string : R.string.publication_list_activity_string);
        }
    }
}
