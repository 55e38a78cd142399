/*
 * View contract for app-link screens, combining three listener contracts with a callback that
 * receives the resolved owner status.
 */
package app.applink;

import com.pelnomex.QPP.database.bean.user.Owner;

import app.billing.LoadingListener;
import app.listener.AccountCallbacks;
import app.listener.SessionCallbacks;

public interface AppLinkView
        extends LoadingListener, SessionCallbacks, AccountCallbacks {

    void displayStatus(Owner.Status status);
}
