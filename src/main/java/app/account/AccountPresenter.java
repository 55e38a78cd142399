/*
 * Presenter for the security screen: a TransferSocketBase typed to SecurityView, built from the
 * given LoadingListener.
 */
package app.account;

import app.billing.LoadingListener;
import app.trade.TransferSocketBase;

public final class AccountPresenter extends TransferSocketBase<SecurityView> {

    public AccountPresenter(LoadingListener view) {
        super(view);
    }
}
