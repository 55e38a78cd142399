/*
 * A SimpleSubscriber tagged "refreshProducts" takes a successful result as a product list and
 * passes it to the presenter's view, which is cast to ServiceCallbacks.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

import app.listener.ServiceCallbacks;

/**
 * Delivers the refreshed product list; loading is hidden before the view is called.
 */
public final class ProductsSubscriber extends SimpleSubscriber {
    public final ProductPresenter presenter;

    public ProductsSubscriber(ProductPresenter presenter) {
        super("refreshProducts");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        // This cast checks only that the result is a List, not what its elements are.
        List<Product> products = (List<Product>) o;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onProductsListed(products);
    }
}
