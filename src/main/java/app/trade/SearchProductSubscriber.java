/*
 * Stores product search results in the given cache and informs the view. The result type comes
 * from the constructor, not from the cache, so the caller decides how ProductList.create labels
 * the items. Success writes the list and its length into the cache before notifying the view.
 * Failure leaves the cache unchanged and reports its current size.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class SearchProductSubscriber extends SimpleSubscriber {
    public final BarterPresenter owner;
    public final SearchProductCache cache;
    public final SearchList.ResultType resultType;

    public SearchProductSubscriber(BarterPresenter owner, SearchProductCache cache, SearchList.ResultType resultType) {
        super("searchExchangeProducts");
        this.owner = owner;
        this.cache = cache;
        this.resultType = resultType;
    }

    @Override
    public final void onSuccess(Object o) {
        List list = (List) o;
        BasePresenter2 working = this.owner;
        // hideViewLoading runs first on both success and failure.
        working.hideViewLoading();
        cache.setResultSize(list.size());
        cache.setResult(ProductList.create(list, resultType));
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onProductSearched3(cache);
        }
        // The empty state gets the list length as text; an empty list gives "0".
        working.updateEmptyState(String.valueOf(list.size()));
    }

    @Override
    public final void onFailure(DexException e) {
        BasePresenter2 working = this.owner;
        working.hideViewLoading();
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onDexError17(e);
        }
        // No new list arrived, so this falls back to the size already in the cache.
        working.updateEmptyState(String.valueOf(cache.getSize()));
    }
}
