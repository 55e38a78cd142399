/*
 * Sends a finished request back to its presenter, with kind fixed by the constructor. Kind 0
 * reports a completed logout for an AccountPresenter; kind 1 passes a loaded user list to a
 * ProductPresenter's view. Both paths hide the loading indicator before notifying the view.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;

import java.util.List;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade2.ProductPresenter;

public final class MarketTrackListSubscriber extends SimpleSubscriber {
    public final int kind;
    public final BarterPresenter source;

    public MarketTrackListSubscriber(AccountPresenter host) {
        super("logOut");
        kind = 0;
        source = host;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                // The Boolean is cast, which rejects any other result type, but onLoggedOut runs
                // whatever its value.
                Boolean aBoolean = (Boolean) t;
                BasePresenter2 presenter = (AccountPresenter) source;
                presenter.hideViewLoading();
                ((SecurityView) presenter.view).onLoggedOut();
                break;
            case 1:
                List users = (List) t;
                presenter = source;
                presenter.hideViewLoading();
                LoadingListener loadingListener = presenter.view;
                // Kind 1 notifies only views that implement ServiceCallbacks; other views just
                // lose the loading indicator.
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).onUsersLoaded2(users);
                break;
        }
    }

    public MarketTrackListSubscriber(ProductPresenter presenter) {
        super("getMarketTrackList");
        kind = 1;
        source = presenter;
    }
}
