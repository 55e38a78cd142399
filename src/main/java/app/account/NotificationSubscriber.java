/*
 * Delivers the result of one of three calls to the matching presenter's view, chosen by the kind
 * set in the constructor. Kind 0 hides loading and passes the selected Device, kind 1 passes a
 * suggestion list, and kind 2 passes whether all notifications are read. Only kind 0 reacts to
 * failure.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import app.trade.BarterPresenter;

public final class NotificationSubscriber extends SimpleSubscriber {

    /**
     * Typed as BarterPresenter so it can hold any of the three presenter types; each branch casts
     * it back.
     */
    public final BarterPresenter presenter;
    // selects the callback handled, set by the constructor used
    public final int kind;

    public NotificationSubscriber(AccountPresenter presenter) {
        super("authorizedDevice");
        this.presenter = presenter;
        this.kind = 0;
    }

    public NotificationSubscriber(BarterPresenter presenter) {
        super("findSuggestionList");
        this.presenter = presenter;
        this.kind = 1;
    }

    public NotificationSubscriber(ProductPresenter presenter) {
        super("writeNotificationRead");
        this.kind = 2;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 0:
                Device client = (Device) o;
                AccountPresenter presenter0 = (AccountPresenter) this.presenter;
                presenter0.hideViewLoading();
                ((SecurityView) presenter0.view).onDeviceSelected(client);
                break;
            case 1:
                List suggestionList = (List) o;
                // If the view does not implement ServiceCallbacks, the suggestions are dropped
                // without any error.
                if (this.presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) this.presenter.view).onSuggestionsLoaded(suggestionList);
                }
                break;
            default:
                NotificationInfo notificationInfo = (NotificationInfo) o;
                // Unlike kind 1, this cast is not checked first and throws ClassCastException if
                // the view does not implement ServiceCallbacks.
                ServiceCallbacks serviceCallbacks = (ServiceCallbacks) ((ProductPresenter) this.presenter).view;
                serviceCallbacks.onFlagUpdated(notificationInfo.isAllRead());
                break;
        }
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (this.kind) {
            case 0:
                AccountPresenter presenter0 = (AccountPresenter) this.presenter;
                presenter0.hideViewLoading();
                ((SecurityView) presenter0.view).onDeviceLoadError(dexException);
                break;
        }
    }
}
