package com.pelnomex.QPP.design.main.favorite;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.design.alert.dialog.CleanAllRecordDialogAdapter;
import com.pelnomex.QPP.enums.SearchType;
import com.pelnomex.QPP.exceptions.DexException;

import app.view.BaseListView;
import app.callbacks.DataChangeListener;
import app.callbacks.FavoriteCallback;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.ToggleManager;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

/**
 * Base for the favorites tabs hosted inside a FavoriteCallback page. The search view, keyword and
 * loading indicator all come from that parent. Outside such a parent the search view is null, the
 * keyword is "" and the loading calls do nothing.
 */
public abstract class BaseFavoriteFragment<T extends SearchCache>
        extends BaseListView<MemberPresenter> implements DataChangeListener {

    public static final int DEFAULT_INDEX = 0;
    public TextView resultText;
    public TextView clearAllButton;

    /**
     * This stays true until the first consumeFirstLoad call. After that it is false for the life
     * of the instance.
     */
    public boolean firstLoad = true;

    public enum TopBarType {SHOW_SEARCH_RESULT, SHOW_SEARCH_RECORD, NONE}

    public enum CurrentType {FAVOR, RECORD, RESULT, NONE}

    /** Set when the host's tab for this page is selected. */
    public boolean selected;

    public final SearchView getSearchView() {
        Fragment parent = getParentFragment();
        // This returns null when the parent is not a FavoriteCallback, so callers must handle
        // null.
        return parent instanceof FavoriteCallback
                ? ((FavoriteCallback) parent).getSearchView() : null;
    }

    public final String getSearchKeyword() {
        Fragment parent = getParentFragment();
        // This falls back to "" rather than null, so the isEmpty check in onVisibilityChange
        // treats a missing parent as "not searched".
        return parent instanceof FavoriteCallback
                ? ((FavoriteCallback) parent).getQueryText() : "";
    }

    public int getLayoutId() {
        return R.layout.recycler_view_layout;
    }

    @Override
    public void initViews() {
        resultText = (TextView) findView(R.id.result_text);
        clearAllButton = (TextView) findView(R.id.clear_all_button);
        // refreshTopBar dereferences resultText and clearAllButton, so it must not run before
        // initViews.
        clearAllButton.setOnClickListener(clearAllListener);
    }

    public final void onVisibilityChange(boolean visible) {
        // Only a visible tab reloads, always with renew = true. The top bar is refreshed whether
        // the tab is visible or not.
        if (visible) {
            switch (getCurrentType()) {
                case FAVOR:
                    onRefreshList();
                    break;
                case RESULT:
                    // 需要在没有输入关键字的时候（也就是未搜索时）
                    if (TextUtils.isEmpty(getSearchKeyword())) {
                        onRefreshList();
                    }
                    break;
                default:
                    break;
            }
        }
        // 刷新操作项目
        refreshTopBar();
    }

    /** Loads the favourites list again, or shows the one already loaded. */
    public void onRefreshList() {
    }

    public void onShowContent() {
    }

    public void onHideContent() {
    }

    /** Puts the favourites list back after a search; true when handled. */
    public boolean restoreContent() {
        return true;
    }

    public abstract boolean search(String query);

    /** True shows the search history, false the favourites. */
    public abstract void showSearchState(boolean showHistory);

    public abstract void clearHistory();

    public void hideLoading() {
        if (getParentFragment() instanceof FavoriteCallback) {
            ((FavoriteCallback) getParentFragment()).hideLoading();
        }
    }

    public void showLoading() {
        if (getParentFragment() instanceof FavoriteCallback) {
            ((FavoriteCallback) getParentFragment()).showLoading();
        }
    }

    public void onRefreshStart() {
    }

    /** The first resume loads the page. */
    @Override
    public void onResumeRefresh() {
        if (consumeFirstLoad()) {
            onLazyLoad();
        }
    }

    public void onLazyLoad() {
        onRefreshList();
        refreshTopBar();
    }

    /** The host's search field gained or lost focus: history shows while it has focus. */
    public void onSearchFocusChanged(boolean hasFocus) {
        showSearchState(hasFocus);
        refreshTopBar();
    }

    /** The host submitted a query; the result arrives later through the presenter. */
    public boolean onQueryTextSubmit(String query) {
        boolean handled = search(query);
        refreshTopBar();
        return handled;
    }

    /**
     * The host cleared its query: the favourites come back. The page's own back, which clears the
     * query itself, is not run here, as clearing it again would call this once more.
     */
    public void resetSearch() {
        hideLoading();
        restoreContent();
        refreshTopBar();
    }

    public boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        } else {
            return false;
        }
    }

    public abstract void onToggleChanged(Toggle t);

    public final ToggleManager.ToggleListener<Toggle> toggleListener = new ToggleManager.ToggleListener<Toggle>() {
        @Override
        public final void onToggle(Toggle toggle) {
            // The cases match Toggle.ToggleType by ordinal. Reordering that enum's constants
            // changes which branch an event takes.
            switch (toggle.getType().ordinal()) {
                // 商品收藏的切换
                case 2:
                case 4:
                    // Each pair of toggle types is acted on only by its matching subclass, so one
                    // broadcast event is handled by one tab.
                    if (BaseFavoriteFragment.this instanceof com.pelnomex.QPP.design.main.favorite.fragment.product.ProductFavoriteFragment) {
                        onToggleChanged(toggle);
                        Toggle.Operation operation = toggle.getOperation();
                        // Only the FAVORITE_PRODUCT type shows a toast, and only when
                        // isResumed(). The other type in the pair refreshes the top bar, and
                        // only on REMOVE.
                        if (toggle.getType() == Toggle.ToggleType.FAVORITE_PRODUCT) {
                            if (isResumed()) {
                                Toast.makeText(getContext(), operation == Toggle.Operation.ADD ? R.string.favo_success : R.string.cellect_cancel, Toast.LENGTH_SHORT).show();
                            }
                        } else if (operation == Toggle.Operation.REMOVE) {
                            // 当取消收藏的时候，刷新TopBar的显示/隐藏状态
                            refreshTopBar();
                        }
                    }
                    break;
                // 用户收藏的切换
                case 1:
                case 3:
                    if (BaseFavoriteFragment.this instanceof com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment) {
                        onToggleChanged(toggle);
                        Toggle.Operation operation = toggle.getOperation();
                        if (toggle.getType() == Toggle.ToggleType.FAVORITE_USER) {
                            if (isResumed()) {
                                Toast.makeText(getContext(), operation == Toggle.Operation.ADD ? R.string.favo_success : R.string.cellect_cancel, Toast.LENGTH_SHORT).show();
                            }
                        } else if (operation == Toggle.Operation.REMOVE) {
                            refreshTopBar();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public final void onDestroy() {
        // The listener is registered on every onResume but removed only here. Events therefore
        // keep arriving while the fragment is paused.
        super.onDestroy();
        // 注销事件
        ToggleManager.getInstance().unregister(toggleListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 注册事件
        ToggleManager.getInstance().register(toggleListener);
    }

    /**
     * @return 当前所呈现的数据内容类型
     */
    public CurrentType getCurrentType() {
        // The default NONE means onVisibilityChange loads nothing. Subclasses override this to get
        // FAVOR or RESULT behaviour.
        return CurrentType.NONE;
    }

    /**
     * @return TopBar的展示类型
     */
    public TopBarType getTopBarType() {
        return TopBarType.NONE;
    }

    /**
     * 刷新TopBar当前状态
     */
    public final void refreshTopBar() {
        // Only NONE re-enables refresh; the other branches leave the refresh state as it was.
        // There is no default branch, so a new TopBarType value would change no views.
        switch (getTopBarType()) {
            case NONE:
                resultText.setVisibility(View.GONE);
                clearAllButton.setVisibility(View.GONE);
                break;
            case SHOW_SEARCH_RECORD:
                resultText.setVisibility(View.VISIBLE);
                clearAllButton.setVisibility(View.VISIBLE);
                resultText.setText(R.string.search_record_title);
                clearAllButton.setText(R.string.clear_all_records);
                break;
            case SHOW_SEARCH_RESULT:
                resultText.setVisibility(View.VISIBLE);
                resultText.setText(R.string.search_result_title);
                clearAllButton.setVisibility(View.GONE);
                break;
        }
    }

    public abstract SearchType getSearchType();

    public void onEmpty() {

    }

    @Override
    public final void scrollToTop() {
        RecyclerView rv = getRecyclerView();
        // canScrollVertically(-1) is false at the top, so no scroll is issued there. With the
        // default getRecyclerView returning null, this method does nothing.
        if (rv != null && rv.canScrollVertically(-1)) {
            // 滚动回顶部
            rv.smoothScrollToPosition(0);
        }
    }

    public RecyclerView getRecyclerView() {
        return null;
    }

    public final void onSearchTextChange(String newText) {

    }

    public boolean onBackPressed() {
        // Returning true means back is always consumed here.
        resetSearch();
        return true;
    }

    public final void onRequestError(DexException e) {
    }

    public final View.OnClickListener clearAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogShowRequest request = DialogManager.forFragmentManager(getParentFragmentManager());
            // The dialog receives this tab's SearchType along with the presenter.
            request.adapter = new CleanAllRecordDialogAdapter(presenter, getSearchType());
            request.show("CleanAllRecordDialogAdapter");
        }
    };
}
