/*
 * Abstract base for market list pages that run a paged search for one MarketType and keep the
 * latest SearchMarketCache. loadData, onOwnerLoaded and a resume that needs a refresh all create a
 * new cache for getMarketType and subscribe a MarketSearchEmitter in the background. The first
 * page comes back through showSearchCache into onCacheLoaded, and each later page through showData
 * into onCacheUpdated. Subclasses override those two to fill their list. The load-more listener
 * reuses the stored cache, so no further page can be asked for until a first page has arrived.
 * isLoading is set by onStartLoading and cleared when a first page or an error is shown.
 */
package com.pelnomex.QPP.design.main.market.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

import app.callback.SearchMarketView;
import app.trade.BasePresenter2;
import app.trade2.ProductPresenter;
import app.trade.MarketBarterListSubscriber;
import app.trade.MarketLoadMoreSubscriber;
import app.trade.MarketSearchEmitter;
import app.trade.MarketSearchSource;
import app.view.RecyclerListFragment;

public abstract class MarketFragment extends RecyclerListFragment<MemberPresenter>
        implements SearchMarketView {

    /**
     * The base needsRefresh returns this flag, so a resume while it is true starts a new search.
     */
    public boolean isLoading;
    /**
     * Null until the first page arrives, and the load-more listener does nothing while it is null.
     */
    public SearchMarketCache cache;

    public abstract MarketType getMarketType();

    /**
     * Default test used by refreshIfNeeded; subclasses add their own conditions.
     */
    public boolean needsRefresh() {
        return isLoading;
    }

    public final void refreshIfNeeded() {
        if (needsRefresh()) {
            loadData();
        }
    }

    /** A page shown (resumed) loads when it needs to. */
    @Override
    public void onResumeRefresh() {
        refreshIfNeeded();
    }

    /**
     * A first page clears the loading flag and replaces the stored cache; subclasses call super
     * before reading its result.
     */
    public void onCacheLoaded(SearchMarketCache cache) {
        isLoading = false;
        this.cache = cache;
    }

    /**
     * A later page only replaces the stored cache and leaves the loading flag as it is.
     */
    public void onCacheUpdated(SearchMarketCache cache) {
        this.cache = cache;
    }

    @Override
    public void showDataError(DexException error) {
        // With the flag cleared, a failed search is not repeated on the next resume unless a
        // subclass's needsRefresh asks for it.
        isLoading = false;
        hideRefreshing(false);
    }

    public final void onStartLoading() {
        isLoading = true;
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Skipped when the fragment is not attached to an activity.
        if (isAdded()) {
            // Starts a fresh market search for this fragment's market type
            MarketType type = getMarketType();
            ProductPresenter market = presenter.repository;
            market.showViewLoading();
            SearchMarketCache cache = SearchMarketCache.create(type);
            ArrayList list = new ArrayList<>();
            MarketSearchEmitter emitter = new MarketSearchEmitter(market, cache, list);
            // The same steps as loadData, except that the refresh indicator is not hidden first.
            BasePresenter2.subscribeInBackground(emitter, new MarketBarterListSubscriber(market, cache));
        }
    }

    @Override
    public void onInitViews() {
        RecyclerView list = getRecyclerView();
        if (list instanceof RecyclerViewForLoaded) {
            RecyclerViewForLoaded pagingList = (RecyclerViewForLoaded) list;
            // Threshold handed to the paging list for when it calls the loading listener below.
            pagingList.setLimitNumberToCallLoadMore(3);
            pagingList.setLoadedView(new View(getContext()));
            pagingList.setLoadingListener(() -> {
                ProductPresenter model = presenter.repository;
                // Another page is asked for only while the cache says one exists.
                if (cache == null || !model.updateEmptyState(String.valueOf(cache.getSize()))) return;
                model.showContent();
                // Unlike loadData, this reuses the stored cache instead of creating a new one, so
                // the search continues from the pages already held.
                BasePresenter2.subscribeInBackground(new MarketSearchSource(model, cache, new ArrayList<>()), new MarketLoadMoreSubscriber(model, cache));
            });
        }
    }

    /** A new search's first page reaches the list as the presenter's search cache. */
    @Override
    public final void showSearchCache(SearchCache cache) {
        onCacheLoaded((SearchMarketCache) cache);
    }

    /** Each further page reaches it as data. */
    @Override
    public final void showData(SearchMarketCache cache) {
        onCacheUpdated(cache);
    }

    /** Pulling the list down searches again from the first page. */
    @Override
    public final void onRefresh() {
        loadData();
    }

    /**
     * Starts a search from the first page: stops the pull-to-refresh indicator, builds a new cache
     * for this market type and subscribes in the background. It does not set isLoading itself;
     * onStartLoading does that.
     */
    public final void loadData() {
        hideRefreshing(false);
        MarketType type = getMarketType();
        ProductPresenter market = presenter.repository;
        market.showViewLoading();
        SearchMarketCache cache = SearchMarketCache.create(type);
        ArrayList list = new ArrayList<>();
        MarketSearchEmitter emitter = new MarketSearchEmitter(market, cache, list);
        BasePresenter2.subscribeInBackground(emitter, new MarketBarterListSubscriber(market, cache));
    }

}
