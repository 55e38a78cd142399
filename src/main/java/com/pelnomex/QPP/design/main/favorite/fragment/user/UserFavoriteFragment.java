/*
 * Shows the user's favorites as a grouped list, their search history and user search results, all
 * in one RecyclerView by swapping between three adapters. The adapter currently attached decides
 * the CurrentType and top-bar state that the other methods branch on. Contact permission controls
 * a hint layout and is passed to the repository's checkContacts, and loaded groups arrive through
 * showUserGroups. Searching merges a fuzzy name request with an id lookup for numeric queries,
 * runs them on the IO scheduler and delivers results on the main thread. Favorite toggles edit the
 * favorite adapter's flat item list in place, adding group headers and user rows and notifying the
 * changed range.
 */
package com.pelnomex.QPP.design.main.favorite.fragment.user;

import binders.BaseViewHolder;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.UserGroupsView;
import app.callback.UserView;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.retrofit.RetryWithDelay;
import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserSelectFuzzyNameBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserGroups;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.retrieval.RetrievalClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.main.favorite.BaseFavoriteFragment;
import com.pelnomex.QPP.enums.SearchType;
import com.pelnomex.QPP.enums.UserGroupType;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import app.user.FavoriteUserPredicate;
import permission.PermissionStates;
import permission.PermissionRequestBuilder;
import permission.PermissionRequests;
import permission.PermissionCallback;
import android.content.pm.PackageManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.trade2.ProductPresenter;
import app.trade2.SearchUserCacheWriter;
import app.trade2.SearchUserErrorConsumer;
import app.trade2.SearchUserMapper;
import app.trade2.SearchUserSubscriber;

public class UserFavoriteFragment extends BaseFavoriteFragment implements UserGroupsView, UserView,
    PermissionCallback {

  /**
   * Stays null until showUserGroups runs; onBackPressed, setLoadingVisible and onToggleChanged
   * check it before using favorite data.
   */
  public UserGroups userGroups;

  public RecyclerViewForLoaded contentList;
  public LinearLayout placeholderLayout;                          // 占位
  public LinearLayout permissionLayout;
  public TextView permissionHint;
  public UserSearchResultAdapter searchResultAdapter;
  public UserExpandableAdapter favoriteAdapter;
  public UserHistoryAdapter historyAdapter;

  /**
   * Holds the cache from the most recent search callback; onSearchResultsLoaded and
   * onSearchResultUpdated replace it each time.
   */
  public SearchUserCache searchCache;

  public boolean hasContactPermission;

  /**
   * Adds a top margin above the first row of the history and search-result lists only; the
   * favorite list gets none, so its first header sits flush.
   */
  public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
        @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // The adapter is read again on each layout pass, so one shared decoration follows whichever
      // adapter switchAdapter attached.
      if (parent.getChildAdapterPosition(view) == 0 && !(contentList
          .getAdapter() instanceof UserExpandableAdapter)) {
        outRect.top = getResources().getDimensionPixelSize(R.dimen.margin3);
      }
    }
  };

  @Override
  public final void onShowContent() {
    super.onShowContent();
    // The placeholder is shown together with the content here and hidden again in onHideContent.
    placeholderLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onHideContent() {
    super.onHideContent();
    placeholderLayout.setVisibility(View.GONE);
  }

  @Override
  public final void onRefreshList() {
    // After the base refresh, contacts are checked again with the live permission state, so a
    // grant or revoke since the last load is applied.
    super.onRefreshList();
    ((MemberPresenter) presenter).repository.checkContacts("", hasContactsPermission(), new ArrayList<>());
  }

  @Override
  public final boolean restoreContent() {
    // The favorite adapter must be attached before the base restore runs, so the restore works on
    // the favorites view.
    switchAdapter(favoriteAdapter);
    super.restoreContent();
    return true;
  }

  @Override
  public final boolean onBackPressed() {
    // Because && binds tighter than ||, the query is cleared when groups are loaded and the
    // permission has changed since they were shown, or else when the base class handles back.
    if (userGroups != null && hasContactPermission != hasContactsPermission() || super
        .onBackPressed()) {
      getSearchView().setQuery("", false);
      return true;
    }
    return false;
  }

  @Override
  public final void clearHistory() {
    // Nulling the items rather than clearing them also drops the list reference; a later setItems
    // supplies a new one.
    historyAdapter.items = null;
    historyAdapter.notifyDataSetChanged();
  }

  /**
   * A null adapter is ignored and the current one stays attached.
   */
  public final void switchAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    if (adapter == null) {
      return;
    }
    if (adapter != contentList.getAdapter()) {
      contentList.setAdapter(adapter);
      // Item decoration
      contentList.removeItemDecoration(itemDecoration);
      contentList.addItemDecoration(itemDecoration);
    }

    // Permission layout
    permissionLayout.setVisibility(adapter instanceof UserExpandableAdapter
        && !hasContactsPermission() ? View.VISIBLE : View.GONE);
  }

  @Override
  public final RecyclerView getRecyclerView() {
    return contentList;
  }

  //
  // ========== Permission ===========
  //

  @Override
  public final void onPermissionResult(PermissionStates state) {
    // The result state is not used; the permission is checked again and the repository reloads
    // contacts with the matching flag.
    if (hasContactsPermission()) {
      permissionLayout.setVisibility(View.GONE);
      ((MemberPresenter) presenter).repository.checkContacts("", true, new ArrayList<>());
    } else {
      permissionLayout.setVisibility(View.VISIBLE);
      ((MemberPresenter) presenter).repository.checkContacts("", false, new ArrayList<>());
    }
  }

  /**
   * Returns false when the fragment has no context, so a detached fragment counts as having no
   * permission.
   */
  public final boolean hasContactsPermission() {
    Context context = getContext();
    return context != null && ContextCompat
        .checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_message;
  }

  @Override
  public final void initViews() {
    super.initViews();
    contentList = (RecyclerViewForLoaded) findView(R.id.content_list);
    placeholderLayout = (LinearLayout) findView(R.id.placeholder_layout);
    permissionLayout = (LinearLayout) findView(R.id.permission_layout);
    permissionHint = (TextView) findView(R.id.permission_hint);

    // All three adapters are built once here and kept for the fragment's life; switchAdapter only
    // changes which one is attached.
    historyAdapter = new UserHistoryAdapter();
    historyAdapter.presenter = (MemberPresenter) presenter;
    searchResultAdapter = new UserSearchResultAdapter(getLifecycle(), (MemberPresenter) presenter);
    favoriteAdapter = new UserExpandableAdapter(getLifecycle());
    favoriteAdapter.presenter = (MemberPresenter) presenter;

    // A plain empty View is passed as the list's loaded view.
    contentList.setLoadedView(new View(getContext()));

    permissionHint.setOnClickListener(new RetrievalClickListener(this, 5));
  }

  @Override
  public final CurrentType getCurrentType() {
    // Each adapter class maps to one type: expandable to FAVOR, search result to RESULT, history
    // to RECORD; anything else, or no adapter, is NONE.
    RecyclerView.Adapter adapter = contentList.getAdapter();
    return adapter == null ? CurrentType.NONE
        : adapter instanceof UserExpandableAdapter
            ? CurrentType.FAVOR
            : adapter instanceof UserSearchResultAdapter
                ? CurrentType.RESULT
                : adapter instanceof UserHistoryAdapter
                    ? CurrentType.RECORD
                    : CurrentType.NONE;
  }

  @Override
  public final TopBarType getTopBarType() {
    RecyclerView.Adapter adapter = contentList.getAdapter();
    // The top bar is shown only for a non-empty search-result or history list; the favorite list
    // and empty lists give NONE.
    return adapter == null ? TopBarType.NONE
        : adapter instanceof UserSearchResultAdapter
            ? ((UserSearchResultAdapter) adapter).isEmpty()
                ? TopBarType.NONE
                : TopBarType.SHOW_SEARCH_RESULT
            : adapter instanceof UserHistoryAdapter
                ? ((UserHistoryAdapter) adapter).isEmpty()
                    ? TopBarType.NONE
                    : TopBarType.SHOW_SEARCH_RECORD
                : TopBarType.NONE;
  }

  @Override
  public final void setLoadingVisible(boolean visible) {
    // Showing the loading state starts a permission request, and its answer returns through
    // onPermissionResult.
    if (visible) {
      // Request contacts permission
      PermissionRequestBuilder request = PermissionRequests.of(Manifest.permission.READ_CONTACTS);
      request.listener = this;
      request.request();
    } else {
      // Contacts are loaded when there are no groups yet or when the permission changed since they
      // were shown; otherwise the cached groups are shown again.
      if (userGroups == null) {
        ((MemberPresenter) presenter).repository.checkContacts("", hasContactsPermission(), new ArrayList<>());
      } else if (hasContactPermission != hasContactsPermission()) {
        ((MemberPresenter) presenter).repository.checkContacts("", hasContactsPermission(), new ArrayList<>());
      } else {
        switchAdapter(favoriteAdapter);
      }
    }
  }

  public final void setLoadingDisabled(boolean disable) {
    // The flag is inverted: passing true turns off the list's load-more.
    contentList.setEnableLoaded(!disable);
  }

  @Override
  public final void showLoading() {
    contentList.showLoadingFooter();
  }

  @Override
  public final void hideLoading() {
    contentList.setFooterIdle();
  }

  @Override
  public final void showSearchState(boolean active) {
    if (active) {
      // History is read from the database each time search becomes active, so the list shows the
      // latest stored entries.
      historyAdapter.setItems(DataBase.edit().getSearchUserHistories());
      switchAdapter(historyAdapter);
    } else {
      switchAdapter(favoriteAdapter);
    }
  }

  @Override
  public final boolean search(@NonNull String query) {
    // Search users:
    ProductPresenter searchModel = ((MemberPresenter) presenter).repository;
    // A new cache is made for each query, and the mapper, cache writer, error consumer and
    // subscriber all share it and the results list.
    SearchUserCache cache = new SearchUserCache();
    cache.setQuery(query);
    ArrayList results = new ArrayList<>();
    ArrayList requests = new ArrayList<>();
    // A numeric query is also looked up as a user id
    if (NumberFormatUtils.isIntegerString(query)) {
      requests.add(DexRetrofit.asApi(UserApi.class)
          .queryUserInfo(UserSelectInfoBody.create(Long.parseLong(query))));
    }
    requests.add(DexRetrofit.asApi(UserApi.class)
        .selectFuzzyName(UserSelectFuzzyNameBody.create(query)));
    // merge subscribes to the one or two requests together, and their responses reach the mapper
    // in whatever order they arrive.
    Flowable flowable = Flowable.merge(requests);
    SearchUserMapper mapper = new SearchUserMapper(results, query, cache);
    Flowable observeOn = new FlowableMap<>(flowable, mapper)
        .doOnComplete(new SearchUserCacheWriter(cache, results))
        .doOnError(new SearchUserErrorConsumer(cache, results))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // The retry wraps the whole merged chain, so a retry subscribes to every request again; it is
    // built with the values 3 and 300.
    RetryWithDelay delay = new RetryWithDelay(3, 300);
    new FlowableRetryWhen<>(observeOn, delay)
        .subscribe(new SearchUserSubscriber(searchModel, cache, results));
    // Always returns true; the results come later through the subscriber, not through this return
    // value.
    return true;
  }

  @Override
  public final void showUser(User user) {
    // Only the favorite list is updated here; users shown in other lists are refreshed through
    // onUserChanged.
    if (getCurrentType() == CurrentType.FAVOR) {
      UserExpandableAdapter.UserBinder itemHolder = null;
      final int index = favoriteAdapter.indexOfUser(user);
      if (index >= 0) {
        BaseViewHolder binder = null;
        RecyclerView recyclerView = favoriteAdapter.recyclerView;
        if (recyclerView != null) {
          // Only a row that is currently bound has a view holder, and only binders of the user
          // type are updated in place.
          RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
          if (holder instanceof AbstractExpandableAdapter.BinderViewHolder) {
            binder = ((AbstractExpandableAdapter.BinderViewHolder) holder).binder;
          }
        }
        if (binder instanceof UserExpandableAdapter.UserBinder) {
          itemHolder = (UserExpandableAdapter.UserBinder) binder;
        }
      }
      // Setting the text on the visible row avoids rebinding it; otherwise the row is notified so
      // it shows the new name when it is next bound.
      if (itemHolder != null) {
        itemHolder.nameView.setText(user.getDisplayNameNew());
        return;
      }
      final int refreshIndex = favoriteAdapter.indexOfUser(user);
      if (refreshIndex >= 0) {
        favoriteAdapter.notifyItemChanged(refreshIndex);
      }
    }
  }

  @Override
  public final void showUserGroups(UserGroups groups) {
    userGroups = groups;
    // The groups' contents become the favorite adapter's items, and the adapter is attached even
    // if search was showing.
    favoriteAdapter.setItems(groups.getGroups());
    switchAdapter(favoriteAdapter);
    // Snapshot of the permission at the time the groups were shown; onBackPressed and
    // setLoadingVisible compare it with the current state to detect a change.
    hasContactPermission = hasContactsPermission();
  }

  @Override
  public final void onOwnerLoaded(Owner owner) {
    // A loaded owner triggers a contact reload only while favorites are on screen.
    if (getCurrentType() == CurrentType.FAVOR) {
      ((MemberPresenter) presenter).repository.checkContacts("", hasContactsPermission(), new ArrayList<>());
    }
  }

  @Override
  public final void onUserChanged(User user) {
    // The name is updated in both the favorite and history models even when they are not shown, so
    // they are correct when switched back to.
    final int favoriteIndex = favoriteAdapter.indexOfUser(user);
    if (favoriteIndex >= 0) {
      ((User) favoriteAdapter.items.get(favoriteIndex)).updateName(user);
    }
    final int historyIndex = historyAdapter.indexOfUser(user);
    if (historyIndex >= 0) {
      historyAdapter.items.get(historyIndex).updateName(user);
    }
    // Only the attached adapter is notified; search results are updated only while they are on
    // screen.
    switch (getCurrentType()) {
      case FAVOR:
        if (favoriteIndex >= 0) {
          favoriteAdapter.notifyItemChanged(favoriteIndex);
        }
        break;
      case RECORD:
        if (historyIndex >= 0) {
          historyAdapter.notifyItemChanged(historyIndex);
        }
        break;
      case RESULT:
        final int searchResultIndex = searchResultAdapter.indexOfUser(user);
        if (searchResultIndex >= 0) {
          searchResultAdapter.items.get(searchResultIndex).updateName(user);
        }
        if (searchResultIndex >= 0) {
          searchResultAdapter.notifyItemChanged(searchResultIndex);
        }
        break;
      default:
        break;
    }
  }

  public final void onSearchResultsLoaded(SearchCache cache) {
    searchCache = (SearchUserCache) cache;

    // Appends to the existing results, so a later page adds to what is shown and does not replace
    // it.
    searchResultAdapter.appendItems(searchCache.getResult().getDataList());
  }

  @Override
  public final SearchType getSearchType() {
    return SearchType.USER;
  }

  public final void onSearchResultUpdated(SearchCache cache) {
    searchCache = (SearchUserCache) cache;
    // Replace adapter items with the result:
    SearchList result = searchCache.getResult();
    if (result != null) {
      // The data list is copied into a new list before it is handed to the adapter; a null result
      // keeps the old items, but the result list is still attached.
      searchResultAdapter.setItems(new ArrayList<>(result.getDataList()));
    }

    switchAdapter(searchResultAdapter);
  }

  @Override
  public final void onToggleChanged(Toggle toggle) {
    final Toggle.Operation op = toggle.getOperation();
    // The user is read before the groups check, but nothing is changed while userGroups is null.
    final User user = (User) toggle.findFirst();
    // Check user group state:
    if (userGroups == null) return;
    switch (toggle.getType()) {
      case FAVORITE_USER:
        final CurrentType type = getCurrentType();
        // Get index(pre):
        int index = 0;
        if (type == CurrentType.RESULT) {
          index = searchResultAdapter.indexOfUser(user);
        }
        UserList userList;
        switch (op) {
          case ADD:
            final ArrayList items = favoriteAdapter.items;
            if (items != null) {
              // Remove user from contact list:
              if (user.getStatus() == UserStatus.CONTACT_FAVORITE) {
                // A user listed as a contact favorite is first taken out through removeUser, then
                // added to a favorites group below.
                favoriteAdapter.removeUser(user, items);
              }
              if (user.isOfficial()) {
                user.setUserGroupType(UserGroupType.OFFICIAL);
                // Find user group: official
                userList = favoriteAdapter.findGroup(UserGroupType.OFFICIAL);
                // Create group: official
                if (userList == null) {
                  // With no official group the header goes at position 0 and the user at 1, and
                  // userList stays null so the later insertion step is skipped.
                  items.add(0, UserList.create(
                      new ArrayList<User>(Collections.singletonList(user)),
                      UserGroupType.OFFICIAL, SearchList.ResultType.FAVORITES));
                  items.add(1, user);
                  favoriteAdapter.notifyItemRangeChanged(0, favoriteAdapter.getItemCount());
                }
              } else {
                // A non-official user goes into the USERS group, which is placed after the last
                // official row.
                user.setUserGroupType(UserGroupType.USERS);
                // Find user group: users
                userList = favoriteAdapter.findGroup(UserGroupType.USERS);
                // Create group: users
                if (userList == null) {
                  // Position of the last official user, the new group goes after it
                  int lastOfficialIndex = -1;
                  if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                      Object item = items.get(i);
                      if (item instanceof User
                          && ((User) item).getUserGroupType()
                          == UserGroupType.OFFICIAL) {
                        lastOfficialIndex = i;
                      }
                    }
                  }
                  items.add(lastOfficialIndex + 1, UserList.create(
                      new ArrayList<User>(Collections.singletonList(user)),
                      UserGroupType.USERS, SearchList.ResultType.FAVORITES));
                  items.add(lastOfficialIndex + 2, user);
                  // The notified range starts at the new header and runs to the end of the list,
                  // because every later row has moved down.
                  favoriteAdapter.notifyItemRangeChanged(lastOfficialIndex + 1,
                      favoriteAdapter.getItemCount() - (lastOfficialIndex + 1));
                }
              }
              // When a group already exists, the user is added at the top of its children and, if
              // expanded, as the row just below its header.
              if (userList != null) {
                final List<User> userItems = userList.getChildItemList();
                final int groupIndex = items.indexOf(userList);
                final int userIndex = groupIndex + 1;
                // Insert user to group:
                userItems.add(0, user);
                // Insert user to items:
                if (userList.isExpanded()) {
                  items.add(userIndex, user);
                  favoriteAdapter.notifyItemRangeChanged(userIndex, favoriteAdapter.getItemCount() - userIndex);
                }
              }
            }
            // Update element
            if (type == CurrentType.RESULT) {
              // A bound row has its favorite button updated in place and the method returns;
              // otherwise the row is notified for rebinding.
              UserSearchResultAdapter.ResultViewHolder holder =
                  (UserSearchResultAdapter.ResultViewHolder) contentList.findViewHolderForAdapterPosition(index);
              if (holder != null) {
                holder.favoriteButton.setSelected(user.isFavorite());
                return;
              }
              searchResultAdapter.notifyItemChanged(index);
            }
            break;
          case REMOVE:
            // Update element
            if (type == CurrentType.RESULT) {
              // Unlike ADD, this branch goes on after updating the button, so the favorite list is
              // still changed.
              UserSearchResultAdapter.ResultViewHolder holder =
                  (UserSearchResultAdapter.ResultViewHolder) contentList.findViewHolderForAdapterPosition(index);
              if (holder != null) {
                holder.favoriteButton.setSelected(user.isFavorite());
              } else {
                searchResultAdapter.notifyItemChanged(index);
              }
            }
            // Remove user from whole list:
            final ArrayList deleteItems = favoriteAdapter.items;
            if (deleteItems == null) {
              break;
            }
            // Remove user from item: find group and delete item
            favoriteAdapter.removeUser(user, deleteItems);
            // Insert user to contact list:
            if (user.getStatus() == UserStatus.CONTACT) {
              user.setUserGroupType(UserGroupType.USERS);
              // Find user group: users
              userList = favoriteAdapter.findGroup(UserGroupType.USERS);
              // Create group: users
              if (userList == null) {
                // With no USERS group the header and user are added at the end of the list.
                final int skipCount = deleteItems.size();
                // Insert contact header
                deleteItems.add(skipCount, UserList.create(
                    new ArrayList<User>(Collections.singletonList(user)),
                    UserGroupType.USERS, SearchList.ResultType.FAVORITES));
                // Insert user to list:
                deleteItems.add(skipCount + 1, user);
                // Notify to list:
                favoriteAdapter.notifyItemRangeChanged(skipCount, favoriteAdapter.getItemCount() - skipCount);
                return;
              } else {
                final List<User> userItems = userList.getChildItemList();
                final int groupIndex = deleteItems.indexOf
                    (userList);
                // The user goes below the group's children that FavoriteUserPredicate accepts,
                // counted before adding; for example, a header at 5 with 2 accepted children gives
                // index 8.
                final int userIndex = groupIndex + 1
                    + (userItems == null ? 0 : (int) userItems
                    .stream()
                    .filter(new FavoriteUserPredicate()).count());
                // Insert user to group:
                userItems.add(0, user);
                // Insert user to items:
                if (userList.isExpanded()) {
                  deleteItems.add(userIndex, user);
                  favoriteAdapter.notifyItemRangeChanged(userIndex, favoriteAdapter.getItemCount() - userIndex);
                  // A collapsed group only receives the user in its child list, and the flat items
                  // are left unchanged.
                  return;
                }
              }
            }
            break;
          default:
            break;
        }
        break;
      case HISTORY_USER:
        if (op == Toggle.Operation.REMOVE) {
          // The history entry for the user is removed at its index in the history adapter; adding
          // to history needs no handling here.
          int historyIndex = historyAdapter.indexOfUser(user);
          historyAdapter.removeItemAt(historyIndex, historyIndex);
          return;
        }
        break;
      default:
        break;
    }
  }

}
