package com.pelnomex.QPP.design.main.market.fragment;

import android.view.View;

import androidx.camera.camera2.internal.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

import app.callback.SearchMarketView;
import modules.MarketModule;
import app.trade.MarketBarterListSubscriber;
import app.trade.MarketSearchEmitter;
import trade.TradeTasks;
import app.view.RecyclerListFragment;

/**
 * Base for market lists. Each subclass supplies a MarketType, and every search resets the shared
 * market module before building a new cache.
 */
public abstract class MarketFragment extends RecyclerListFragment<MemberPresenter>
        implements SearchMarketView {

    public boolean isLoading;
    public SearchMarketCache cache;

    public abstract MarketType getMarketType();

    /**
     * isLoading is set in onStartLoading. It is cleared by onCacheLoaded or by the base
     * showDataError, and while it is set, refreshIfNeeded reloads.
     */
    public boolean needsRefresh() {
        return isLoading;
    }

    @Override
    public final void refreshIfNeeded() {
        if (needsRefresh()) {
            loadData();
        }
    }

    @Override
    public void onCacheLoaded(SearchMarketCache cache) {
        // Only the first page clears isLoading. onCacheUpdated leaves it unchanged.
        isLoading = false;
        this.cache = cache;
    }

    @Override
    public void onCacheUpdated(SearchMarketCache cache) {
        this.cache = cache;
    }

    @Override
    public void showDataError(DexException error) {
        isLoading = false;
        setRefreshing(false);
    }

    @Override
    public final void onStartLoading() {
        super.onStartLoading();
        isLoading = true;
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Skipped once the fragment is no longer alive, so no search starts for a discarded view.
        if (isAlive()) {
            // Starts a fresh market search for this fragment's market type
            MarketType type = getMarketType();
            MarketModule market = presenter.marketModule;
            // The module is reset before the new cache and emitter are built on it. loadData
            // follows the same order.
            market.reset();
            SearchMarketCache cache = SearchMarketCache.create(type);
            MarketSearchEmitter emitter = new MarketSearchEmitter(market, cache);
            ArrayList list = new ArrayList<>();
            TradeTasks.execute(new MarketBarterListSubscriber(market, cache, list), emitter);
        }
    }

    @Override
    public void onInitViews() {
        RecyclerView list = getRecyclerView();
        if (list instanceof RecyclerViewForLoaded) {
            RecyclerViewForLoaded pagingList = (RecyclerViewForLoaded) list;
            pagingList.setLimitNumberToCallLoadMore(3);
            pagingList.setLoadedView(new View(getContext()));
            pagingList.setLoadingListener(new d1_2(this, 4));
        }
    }

    @Override
    public final void loadData() {
        // The refreshing state is cleared before the new search is queued.
        setRefreshing(false);
        MarketType type = getMarketType();
        MarketModule market = presenter.marketModule;
        market.reset();
        SearchMarketCache cache = SearchMarketCache.create(type);
        MarketSearchEmitter emitter = new MarketSearchEmitter(market, cache);
        ArrayList list = new ArrayList<>();
        TradeTasks.execute(new MarketBarterListSubscriber(market, cache, list), emitter);
    }

}
