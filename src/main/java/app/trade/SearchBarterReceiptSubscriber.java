/*
 * Reports a barter receipt search to the view. On both success and failure it hides loading,
 * notifies the view if it implements ServiceCallbacks, and then updates the empty state with a
 * size as text. Success takes the size from the emitted cache; failure falls back to the size of
 * the cache given at construction.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.exceptions.DexException;

public final class SearchBarterReceiptSubscriber extends SimpleSubscriber {
    public final BarterPresenter owner;
    public final SearchBarterReceiptCache cache;

    public SearchBarterReceiptSubscriber(BarterPresenter owner, SearchBarterReceiptCache cache) {
        super();
        this.owner = owner;
        this.cache = cache;
    }

    @Override
    public final void onSuccess(Object o) {
        SearchBarterReceiptCache searchCache = (SearchBarterReceiptCache) o;
        BasePresenter2 working = this.owner;
        working.hideViewLoading();
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onBarterReceiptSearched(searchCache);
        }
        // Runs after the view callback, so the view already holds the new cache when the empty
        // state changes.
        working.updateEmptyState(String.valueOf(searchCache.getSize()));
    }

    @Override
    public final void onFailure(DexException e) {
        BasePresenter2 working = this.owner;
        working.hideViewLoading();
        LoadingListener callback = working.view;
        if (callback instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callback).onDexError12(e);
        }
        working.updateEmptyState(String.valueOf(cache.getSize()));
    }
}
