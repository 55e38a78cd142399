/*
 * Delivers either a member-card product (kind 0) or a user (any other kind) to the presenter's
 * view, hiding the loading indicator before each view call. Only kind 0 reports failures to the
 * view. For other kinds onFailure returns without calling the view or hideViewLoading.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

public final class MemberCardSubscriber extends SimpleSubscriber {

    public final int kind;
    public final ProductPresenter presenter;

    public MemberCardSubscriber(ProductPresenter presenter, int kind) {
        // Tag choice: 1 gives checkUserLastLoginTime, and any other value, including 0, gives
        // displayMemberCard.
        super(kind == 1 ? "checkUserLastLoginTime" : "displayMemberCard");
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(DexException exception) {
        switch (kind) {
            case 0:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError59(exception);
                return;
            // Errors for non-zero kinds are dropped, and hideViewLoading is not called on this
            // path.
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                Product product = (Product) o;
                // The view callback always comes after hideViewLoading.
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onProductLoaded(product);
                return;
            }
            default: {
                // The default branch covers every kind except 0, so those requests must emit a
                // User or this cast throws.
                User user = (User) o;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onUserLoaded(user);
                return;
            }
        }
    }
}
