/*
 * Handles the "loadMoreBarterListByUser" result. On success it stores the list in the shared
 * SearchMarketCache, updates the presenter and notifies a ServiceCallbacks view. On failure it
 * reports the error and refreshes the empty state from the cache as it stands.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

import java.util.List;

public final class BarterListSubscriber extends SimpleSubscriber {

    public final SearchMarketCache cache;

    public final BarterPresenter view;

    public BarterListSubscriber(BarterPresenter presenter, SearchMarketCache cache) {
        super("loadMoreBarterListByUser");
        view = presenter;
        this.cache = cache;
    }

    @Override
    public final void onFailure(DexException throwable) {
        view.showLoadingIndicator();
        if (view.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view.view).onDexError23(throwable);
        }
        // The cache is untouched on failure, so the empty state reflects the size left by earlier
        // loads.
        view.updateEmptyState(String.valueOf(cache.getSize()));
    }

    @Override
    public final void onSuccess(Object parcelable) {
        List response = (List) parcelable;
        MarketList list = MarketList.create(response);

        // The cache is filled before the presenter reads getSize and before onMarketSearched
        // receives it, so both see this response.
        cache.setResult(list);
        cache.setResultSize(response.size());

        view.showLoadingIndicator();
        view.updateEmptyState(String.valueOf(cache.getSize()));

        if (view.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view.view).onMarketSearched(cache);
        }
    }
}
