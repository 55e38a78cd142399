/*
 * Receives the outcome of the request registered under the name "deleteNotification" and reports
 * it to the presenter's view, cast to ServiceCallbacks. A failure goes to onDexError57. A success
 * hands the view the notification, then the all-read flag read from the NotificationInfo response.
 */
package app.trade2;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class DeleteNotificationSubscriber extends SimpleSubscriber {
    public final ProductPresenter presenter;
    public final Notification notification;

    public DeleteNotificationSubscriber(ProductPresenter presenter, Notification notification) {
        super("deleteNotification");
        this.presenter = presenter;
        this.notification = notification;
    }

    @Override
    public final void onFailure(DexException exception) {
        ((ServiceCallbacks) this.presenter.view).onDexError57(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        NotificationInfo response = (NotificationInfo) obj;
        ProductPresenter self = this.presenter;
        // The view gets the notification kept from construction, not anything taken from the
        // response.
        Notification n = this.notification;
        ((ServiceCallbacks) self.view).onNotification(n);
        boolean allRead = response.isAllRead();
        ((ServiceCallbacks) self.view).onFlagUpdated(allRead);
    }
}
