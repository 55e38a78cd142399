/*
 * Receives the result of a product request for a ProductPresenter. The type passed in chooses how
 * results are handled and also names the subscriber: "createProduct" for 1 and
 * "getEditProductInfo" otherwise.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

public final class ProductRequestSubscriber extends SimpleSubscriber {

    public ProductRequestSubscriber(final ProductPresenter presenter, final int type) {
        super(type == 1 ? "createProduct" : "getEditProductInfo");
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        // Type 0 treats the result as the product to edit; every other type, including 1, treats it
        // as a CreateResult.
        switch (this.type) {
            default:
                final CreateResult createResult = (CreateResult)o;
                final BasePresenter2 presenter = this.presenter;
                // Loading is hidden before the view callback, but only in this branch. Type 0
                // leaves the loading indicator as it is.
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onCreateResult(createResult);
                return;
            case 0:
                final Product product = (Product) o;
                ((ServiceCallbacks) this.presenter.view).onProductLoaded(product);
        }
    }

    @Override
    public void onFailure(DexException e) {
        // Failures are handled only for type 1, where loading is hidden and the error goes to
        // onDexError56. For any other type this override does nothing. For example, type 2 is
        // named getEditProductInfo, treats success as a CreateResult, and ignores failures.
        switch (this.type) {
            default:
                return;

            case 1:
                this.presenter.hideViewLoading();
                ((ServiceCallbacks) this.presenter.view).onDexError56(e);
        }
    }

    public final int type;
    public final ProductPresenter presenter;
}
