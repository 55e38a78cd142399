/*
 * Hands a finished request back to its presenter by kind. Kind 0, from an AccountPresenter, tells
 * its SecurityView that user data was cleared. Kind 1, from a ProductPresenter, passes a
 * publication search cache to the view. Both hide the loading indicator first, and source is cast
 * back to the type its kind implies.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.SearchPublicationCache;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;
import app.trade.TransferSocketBase;
import app.trade2.ProductPresenter;

public final class PublicationListSubscriber extends SimpleSubscriber {
    public final int kind;
    public final TransferSocketBase source;

    public PublicationListSubscriber(AccountPresenter host) {
        super("clearAndKeepUser");
        kind = 0;
        source = host;
    }

    public PublicationListSubscriber(ProductPresenter presenter) {
        super("getPublicationList");
        kind = 1;
        source = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                Boolean aBoolean = (Boolean) t;
                BasePresenter2 presenter = (AccountPresenter) source;
                presenter.hideViewLoading();
                ((SecurityView) presenter.view).onUserDataCleared();
                break;
            case 1:
                SearchPublicationCache cache = (SearchPublicationCache) t;
                presenter = (ProductPresenter) source;
                presenter.hideViewLoading();
                // The view is cast to ServiceCallbacks with no instanceof check, so a
                // ProductPresenter used with this kind must have a view that implements it, or a
                // ClassCastException follows.
                LoadingListener loadingListener = presenter.view;
                ((ServiceCallbacks) loadingListener).onPublicationSearched(cache);
                break;
        }
    }
}
