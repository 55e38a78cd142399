/*
 * Handles the result of a load-more market barter request. On success it stores the page and its
 * size in SearchMarketCache before passing the cache to the view. On failure it reports the error.
 * Both paths finish with updateEmptyState.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import java.util.List;

/**
 * Load-more counterpart of MarketBarterListSubscriber. It calls showLoadingIndicator where that
 * class calls hideViewLoading, and reports through onMarketSearched and onDexError23.
 */
public final class MarketLoadMoreSubscriber extends SimpleSubscriber {
	
	public final SearchMarketCache cache;
	public final BarterPresenter presenter;

	public MarketLoadMoreSubscriber(ProductPresenter presenter, SearchMarketCache cache) {
		super("loadMoreUserMarketBarterList");
		this.presenter = presenter;
		this.cache = cache;
	}
	
	@Override
	public final void onFailure(DexException e) {
		BasePresenter2 presenter = this.presenter;
		presenter.showLoadingIndicator();
		LoadingListener view = presenter.view;
		if (view instanceof ServiceCallbacks) {
			((ServiceCallbacks) view).onDexError23(e);
		}
		// The cache is untouched on failure, so the count sent is its earlier size.
		presenter.updateEmptyState(String.valueOf(cache.getSize()));
	}
	
	@Override
	public final void onSuccess(Object p0) {
		List list = (List) p0;
		BasePresenter2 presenter = this.presenter;
		presenter.showLoadingIndicator();
		int size = list.size();
		// Set before onMarketSearched, so the view reads this page's size and list from the cache.
		cache.setResultSize(size);
		cache.setResult(MarketList.create(list));
		LoadingListener view = presenter.view;
		if (view instanceof ServiceCallbacks) {
			((ServiceCallbacks) view).onMarketSearched(cache);
		}
		presenter.updateEmptyState(String.valueOf(list.size()));
	}
}
