/*
 * Subscriber end of a product refresh. Each emitted product reaches the presenter's view only when
 * that view implements ServiceCallbacks; any other view, including a null one, gets nothing and no
 * error.
 */
package tasks;

import com.pelnomex.QPP.database.bean.products.Product;
import com.raltarex.retrofit.DisposableSubscriber;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

/** Hands each product it receives to the repository's view as updated. */
public final class RepositoryCall extends DisposableSubscriber<Product> {

    public final ProductPresenter repository;

    public RepositoryCall(ProductPresenter repository) {
        this.repository = repository;
    }

    @Override
    public void onNext(Product product) {
        // The view is read again for every product, so the presenter's current view gets each
        // update.
        if (repository.view instanceof ServiceCallbacks) ((ServiceCallbacks) repository.view).onProductUpdated(product);
    }
}
