/*
 * Delivers the result of a barter receipt search to the owning presenter's view. Success and
 * failure take the same three steps in order: showLoadingIndicator, a view callback only when the
 * view implements ServiceCallbacks, then updateEmptyState with a cache size passed as a string.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

public final class BarterReceiptCacheSubscriber extends SimpleSubscriber {

    public final SearchBarterReceiptCache cache;
    public final BarterPresenter owner;

    /**
     * The ProductPresenter is stored in a BarterPresenter field, and every callback below goes
     * through that field.
     */
    public BarterReceiptCacheSubscriber(ProductPresenter presenter, SearchBarterReceiptCache barterReceiptCache) {
        owner = presenter;
        cache = barterReceiptCache;
    }

    @Override
    public final void onSuccess(Object o) {
        SearchBarterReceiptCache receiptCache = (SearchBarterReceiptCache) o;
        BarterPresenter barterPresenter = owner;

        barterPresenter.showLoadingIndicator();
        LoadingListener listener = barterPresenter.view;
        if (listener instanceof ServiceCallbacks) {
            ((ServiceCallbacks) listener).onBarterReceiptSearched2(receiptCache);
        }
        barterPresenter.updateEmptyState(String.valueOf(receiptCache.getSize()));
    }

    @Override
    public final void onFailure(DexException e) {
        BarterPresenter barterPresenter = owner;

        barterPresenter.showLoadingIndicator();
        LoadingListener listener = barterPresenter.view;
        if (listener instanceof ServiceCallbacks) {
            ((ServiceCallbacks) listener).onDexError12(e);
        }
        // No new cache arrives on failure, so the size comes from the cache given at construction.
        // For example, a stored cache of size 3 passes "3".
        barterPresenter.updateEmptyState(String.valueOf(cache.getSize()));
    }
}
