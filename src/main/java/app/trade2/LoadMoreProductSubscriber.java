/*
 * Delivers a load-more search result to the view, which must implement ServiceCallbacks. Either
 * outcome updates the empty state with a size string and then calls showLoadingIndicator.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.exceptions.DexException;

public final class LoadMoreProductSubscriber extends SimpleSubscriber<SearchProductCache> {
    public final ProductPresenter presenter;
    public final SearchProductCache productCache;

    public LoadMoreProductSubscriber(ProductPresenter presenter, SearchProductCache productCache) {
        super("loadMoreProduct");
        this.presenter = presenter;
        this.productCache = productCache;
    }

    @Override
    public final void onSuccess(SearchProductCache result) {
        ((ServiceCallbacks) presenter.view).onProductSearched2(result);
        // The size comes from the new result, so a result of 20 items passes "20".
        presenter.updateEmptyState(String.valueOf(result.getSize()));
        presenter.showLoadingIndicator();
    }

    @Override
    public final void onFailure(DexException ex) {
        ((ServiceCallbacks) presenter.view).onDexError18(ex);
        // On failure, the size comes from the cache passed at construction, not from a result.
        presenter.updateEmptyState(String.valueOf(productCache.getSize()));
        presenter.showLoadingIndicator();
    }
}
