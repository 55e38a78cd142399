/*
 * Writes product search results into the given cache and reports them to the view. On success, the
 * emitted list replaces the cache's result and keeps the cache's own result type, and the list's
 * length drives the empty state. On failure, the view receives the error and the empty state uses
 * the cache's existing size.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class SearchMoreProductsSubscriber extends SimpleSubscriber {
    public final BarterPresenter owner;
    public final SearchProductCache cache;

    public SearchMoreProductsSubscriber(ProductPresenter owner, SearchProductCache cache) {
        super("searchMoreExchangeProducts");
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public final void onSuccess(Object o) {
        List list = (List) o;
        BasePresenter2 working = this.owner;
        // Both paths call showLoadingIndicator before notifying the view.
        working.showLoadingIndicator();
        cache.setResultSize(list.size());
        cache.setResult(ProductList.create(list, cache.getResultType()));
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onProductSearched(cache);
        }
        // Uses the new list's length, not the cache's getSize; for example, 12 results give "12".
        working.updateEmptyState(String.valueOf(list.size()));
    }

    @Override
    public final void onFailure(DexException e) {
        BasePresenter2 working = this.owner;
        working.showLoadingIndicator();
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onDexError4(e);
        }
        working.updateEmptyState(String.valueOf(cache.getSize()));
    }
}
