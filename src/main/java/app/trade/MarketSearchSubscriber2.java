/*
 * Stores a market search result for the product presenter in the shared cache and notifies the
 * view. The list is wrapped with the result type the cache already holds, and the view gets
 * onMarketSearched on success or onDexError23 on failure.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class MarketSearchSubscriber2 extends SimpleSubscriber {

    public final BarterPresenter owner;
    public final SearchMarketCache cache;

    public MarketSearchSubscriber2(ProductPresenter owner, SearchMarketCache marketCache) {
        this.owner = owner;
        this.cache = marketCache;
    }

    @Override
    public final void onSuccess(Object value) {
        List result = (List) value;
        cache.setResultSize(result.size());
        // The result type is read from the cache itself, so it must be set on the cache before the
        // search runs.
        cache.setResult(MarketList.create(result, cache.getResultType()));
        // Both outcomes call showLoadingIndicator before updating the empty state.
        owner.showLoadingIndicator();
        owner.updateEmptyState(String.valueOf(result.size()));
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onMarketSearched(cache);
        }
    }

    @Override
    public final void onFailure(DexException e) {
        owner.showLoadingIndicator();
        // A failure reuses the cache's previous size for the empty state, e.g. an earlier count of
        // 5 keeps "5".
        owner.updateEmptyState(String.valueOf(cache.getSize()));
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDexError23(e);
        }
    }

}
