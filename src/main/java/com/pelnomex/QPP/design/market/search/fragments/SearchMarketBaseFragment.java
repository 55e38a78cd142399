/*
 * Base for market search fragments that page results through a loading list. onInitViews turns off
 * swipe refresh and wires the list's load-more to FragmentCallbacks, which reads this fragment's
 * presenter and cache. showSearchCache and showData keep that cache current, and each subclass
 * decides through setResultMode what a new search shows. The progress, refresh, error and history
 * hooks do nothing here.
 */
package com.pelnomex.QPP.design.market.search.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.PopularTagView;
import app.callback.SearchMarketView;
import app.view.RecyclerListFragment;

import com.appsflyer.R;
import com.raltarex.widget.DexSwipeRefreshLayout;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;

import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public abstract class SearchMarketBaseFragment extends RecyclerListFragment<MemberPresenter> implements PopularTagView, SearchMarketView {
    /**
     * Null until showSearchCache or showData assigns it; FragmentCallbacks.onLoadMore reads its
     * size.
     */
    public SearchMarketCache cache;

    @Override
    public final void showProgress() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void showDataError(DexException exception) {
    }

    public void showHistorySuggestions(List<Suggestion> list) {
    }

    @Override
    public void onInitViews() {
        // The swipe view is optional; when the layout has one, disabling it stops pull-to-refresh.
        DexSwipeRefreshLayout v = findView(R.id.swipe);
        if (v != null) {
            v.setEnabled(false);
        }
        RecyclerView list = getRecyclerView();
        // Load-more is wired only when the subclass's list is a RecyclerViewForLoaded. It passes 5
        // to setLimitNumberToCallLoadMore and a blank View as the loaded view.
        if (list instanceof RecyclerViewForLoaded) {
            final RecyclerViewForLoaded l = (RecyclerViewForLoaded) list;
            l.setLimitNumberToCallLoadMore(5);
            l.setLoadedView(new View(this.getContext()));
            l.setLoadingListener(new FragmentCallbacks(this));
        }
    }

    /**
     * The argument must really be a SearchMarketCache, or the cast throws.
     */
    @Override
    public void showSearchCache(SearchCache cache) {
        // A new search's first page. The stored cache feeds FragmentCallbacks.onLoadMore.
        this.cache = (SearchMarketCache) cache;
        setResultMode(true);
    }

    @Override
    public void showData(SearchMarketCache cache) {
        // A further page. This replaces the stored cache without changing the mode.
        this.cache = cache;
    }

    @Override
    public final void hideProgress() {
    }

    public abstract void setResultMode(boolean resultMode);
}
