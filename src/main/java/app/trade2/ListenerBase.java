/*
 * Abstract base that fixes the listener type to OwnerCallbacks and passes the loading listener on
 * to TransferSocketBase.
 */
package app.trade2;

import app.billing.LoadingListener;
import app.listener.OwnerCallbacks;
import app.trade.TransferSocketBase;

public abstract class ListenerBase<Listener extends OwnerCallbacks> extends TransferSocketBase<Listener> {
    public ListenerBase(LoadingListener loadingListener) {
        super(loadingListener);
    }
}
