/*
 * Handles a market search result for a barter presenter. On success it stores the result count and
 * a MarketList built with the chosen result type into the shared cache, updates the empty state
 * with that count, hides loading and hands the cache to the view. On failure the cache is left
 * unchanged and its existing size drives the empty state.
 */
package app.trade;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class MarketSearchResultSubscriber extends SimpleSubscriber {

    public final BarterPresenter owner;

    public final SearchList.ResultType resultType;
    public final SearchMarketCache cache;

    public MarketSearchResultSubscriber(BarterPresenter owner, SearchMarketCache marketCache, SearchList.ResultType resultType) {
        this.owner = owner;
        this.cache = marketCache;
        this.resultType = resultType;
    }

    @Override
    public final void onSuccess(Object value) {
        final List result = (List) value;
        // The size is set before the list, so the cache's count matches this result; e.g. 12 items
        // give size 12 and empty-state text "12".
        cache.setResultSize(result.size());
        MarketList list = MarketList.create(result, resultType);
        cache.setResult(list);
        owner.updateEmptyState(String.valueOf(result.size()));
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onMarketSearchComplete(cache);
        }
    }

    @Override
    public final void onFailure(DexException e) {
        // Reuses the count already held in the cache, so a failed search keeps the previous
        // empty-state text.
        owner.updateEmptyState(String.valueOf(cache.getSize()));
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDexError61(e);
        }
    }
}
