/*
 * Receives the market barter list for BarterPresenter, hides loading, stores the list and its size
 * in SearchMarketCache, and passes the cache to a ServiceCallbacks view. Both outcomes end with
 * updateEmptyState, which is given a count as a string.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;

import java.util.List;

public final class MarketBarterListSubscriber extends SimpleSubscriber {
	
	public final SearchMarketCache cache;
	public final BarterPresenter presenter;
	
	public MarketBarterListSubscriber(BarterPresenter presenter, SearchMarketCache cache) {
		super("getMarketBarterList");
		this.presenter = presenter;
		this.cache = cache;
	}

	@Override
	public final void onFailure(DexException e) {
		BasePresenter2 presenter = this.presenter;
		presenter.hideViewLoading();
		LoadingListener view = presenter.view;
		if (view instanceof ServiceCallbacks) {
			((ServiceCallbacks) view).onDexError61(e);
		}
		// On failure the cache is left unchanged, so the count sent is the size it already held.
		presenter.updateEmptyState(String.valueOf(cache.getSize()));
	}
	
	@Override
	public final void onSuccess(Object p0) {
		List list = (List) p0;
		BasePresenter2 presenter = this.presenter;
		presenter.hideViewLoading();
		int size = list.size();
		// The cache is filled before the view is notified, so onMarketSearchComplete sees the new list.
		cache.setResultSize(size);
		cache.setResult(MarketList.create(list));
		LoadingListener view = presenter.view;
		if (view instanceof ServiceCallbacks) {
			((ServiceCallbacks) view).onMarketSearchComplete(cache);
		}
		// Uses the new list's size; e.g. an empty result sends "0".
		presenter.updateEmptyState(String.valueOf(list.size()));
	}
}
