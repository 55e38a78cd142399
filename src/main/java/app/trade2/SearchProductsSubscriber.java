/*
 * Shows a product search result, handling completion and failure the same way. Both onComplete and
 * onFailure call updateResults. That method wraps the product list as a SEARCH ProductList, stores
 * it in the cache, hands the cache to the view, reports the count and hides loading. On failure,
 * whatever products the list already holds are shown.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchProductCache;
import com.pelnomex.QPP.beans.caches.list.ProductList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

import app.listener.ServiceCallbacks;

public final class SearchProductsSubscriber extends SimpleSubscriber<SearchProductCache> {

    public final ProductPresenter presenter;
    public final SearchProductCache cache;
    public final ArrayList products;

    public SearchProductsSubscriber(ProductPresenter presenter, SearchProductCache cache,
                                    ArrayList list) {
        super("searchProducts");
        this.presenter = presenter;
        this.cache = cache;
        // This class never adds to the list; it only reads it when the request ends.
        products = list;
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        updateResults();
    }

    @Override
    public final void onFailure(DexException exception) {
        updateResults();
    }

    public final void updateResults() {
        ProductList list = ProductList.create(products, SearchList.ResultType.SEARCH);
        cache.setResult(list);

        ((ServiceCallbacks) presenter.view).onProductSearched(cache);
        // The count is passed as a string, so an empty result gives "0".
        presenter.updateEmptyState(String.valueOf(products.size()));
        presenter.hideViewLoading();
    }
}
