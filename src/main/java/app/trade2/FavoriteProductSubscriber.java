/*
 * Takes the favorite-product result as a ProductList and hands it to the presenter's view, then
 * clears the loading indicator.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.list.ProductList;

import app.listener.ServiceCallbacks;

public final class FavoriteProductSubscriber extends SimpleSubscriber {

    public final ProductPresenter presenter;

    public FavoriteProductSubscriber(ProductPresenter presenter) {
        super("getFavoriteProduct");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        // The emitted value must be a ProductList, or this cast throws ClassCastException before
        // the view or loading state is touched.
        ProductList productList = (ProductList) o;
        ((ServiceCallbacks) presenter.view).onProductListLoaded(productList);
        // Unlike the other subscribers, the list reaches the view before hideViewLoading runs.
        presenter.hideViewLoading();
    }
}
