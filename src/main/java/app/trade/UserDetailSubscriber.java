/*
 * Handles one of three results according to the constructor that was used. A BarterPresenter
 * target gets a loaded User, a PurchaseSubscriber target a fetched product list, and a
 * ProductPresenter target an IdentifyCard outcome. The presenter handlers hide the loading
 * indicator first. The purchase handlers instead clear the billing connector's listener and notify
 * a StoreListener view. Failures follow the same three-way split, forwarding the DexException to
 * each view's error callback.
 */
package app.trade;

import app.billing.LoadingListener;
import app.billing.StoreListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import app.billing.purchase.BillingConnectorProvider;
import storage.AppContextHolder;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class UserDetailSubscriber extends SimpleSubscriber {
    /**
     * Held as Object because its type follows mode; each switch casts it by mode, and its default
     * branch stands for mode 2.
     */
    public final Object target;
    public final int mode;

    public UserDetailSubscriber(BarterPresenter presenter) {
        super("getUserDetail");
        this.target = presenter;
        mode = 0;
    }

    public UserDetailSubscriber(PurchaseSubscriber presenter) {
        // The purchase mode uses SimpleSubscriber's no-argument constructor, so unlike the other
        // two modes it passes no tag string.
        super();
        this.target = presenter;
        mode = 1;
    }

    public UserDetailSubscriber(ProductPresenter presenter) {
        super("switchAutoFetchIdentifyCard");
        this.target = presenter;
        mode = 2;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: // BarterPresenter
                onUserDetailLoaded(((BarterPresenter) target), (User) result);
                break;
            case 1: // PurchaseSubscriber
                // In this mode the result must be a List; it is passed on to the view as is.
                onProductInfoFetched((PurchaseSubscriber) target, (List) result);
                break;
            default: // ProductPresenter
                onCareUser((ProductPresenter) target, (IdentifyCard) result);
                break;
        }
    }

    @Override
    public void onFailure(DexException e) {
        switch (mode) {
            case 0: // BarterPresenter
                onUserLoadFailed(((BarterPresenter) target), e);
                break;
            case 1: // PurchaseSubscriber
                onProductLoadFailed((PurchaseSubscriber) target, e);
                break;
            default: // ProductPresenter
                onCareFailure((ProductPresenter) target, e);
                break;
        }
    }

    /**
     * Both purchase outcomes clear the billing connector's callback before notifying the view.
     * Only a StoreListener view is told, and hideViewLoading is not called here.
     */
    private void onProductInfoFetched(PurchaseSubscriber subscriber, List products) {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        // The view is reached through the subscriber's owner, not through the subscriber itself.
        LoadingListener view = subscriber.owner.view;
        if (view instanceof StoreListener) {
            ((StoreListener) view).onProductsFetched(products);
        }
    }

    private void onProductLoadFailed(PurchaseSubscriber subscriber, DexException exception) {
        BillingConnectorProvider.initConnector(AppContextHolder.context).listener = null;
        LoadingListener view = subscriber.owner.view;
        if (view instanceof StoreListener) {
            ((StoreListener) view).onPurchaseError(exception);
        }
    }

    /**
     * User loading reports to onUserLoaded2 on success and onDexError27 on failure, both only for
     * a ServiceCallbacks view.
     */
    private void onUserDetailLoaded(BarterPresenter presenter, User user) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onUserLoaded2(user);
        }
    }

    private void onUserLoadFailed(BarterPresenter presenter, DexException exception) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError27(exception);
        }
    }

    /**
     * The card is not passed on; the view is only told through onSynced. The view is cast without
     * a type check, so in this mode it must be a non-null ServiceCallbacks.
     */
    private void onCareUser(ProductPresenter presenter, IdentifyCard card) {
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onSynced();
    }

    private void onCareFailure(ProductPresenter presenter, DexException exception) {
        // This handler also casts without a check, so the same precondition on the view applies to
        // failures, which go to onDexError13.
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onDexError13(exception);
    }

}
