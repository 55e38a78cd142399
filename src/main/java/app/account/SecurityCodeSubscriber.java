/*
 * Hands the outcome of a security code check, or of a call that returns NotificationInfo, to the
 * right view, picked by the kind set in the constructor. Neither branch hides a loading state, and
 * only kind 0 handles failure.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SecurityException;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import app.trade.TransferSocketBase;

public final class SecurityCodeSubscriber extends SimpleSubscriber {

    public final TransferSocketBase presenter;
    // selects the callback handled, set by the constructor used
    public final int kind;

    public SecurityCodeSubscriber(AccountPresenter presenter) {
        super("checkSecurityCode");
        this.presenter = presenter;
        this.kind = 0;
    }

    public SecurityCodeSubscriber(ProductPresenter presenter) {
        super("writeAllNotificationRead");
        this.kind = 1;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        switch (this.kind) {
            case 0:
                // The returned string is not used; success alone triggers onSecurityCheck.
                String input = (String) o;
                SecurityView view = (SecurityView) ((AccountPresenter) this.presenter).view;
                view.onSecurityCheck();
                break;
            default:
                NotificationInfo notificationInfo = (NotificationInfo) o;
                ServiceCallbacks serviceCallbacks = (ServiceCallbacks) ((ProductPresenter) this.presenter).view;
                // Passes only the all-read flag, the same way NotificationSubscriber kind 2 does.
                serviceCallbacks.onFlagUpdated(notificationInfo.isAllRead());
                break;
        }
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (this.kind) {
            case 0:
                SecurityView view = (SecurityView) ((AccountPresenter) this.presenter).view;
                // Expects the failure to be a SecurityException; any other DexException makes this
                // cast throw ClassCastException.
                view.onSecurityError((SecurityException) dexException);
                break;
        }
    }
}
