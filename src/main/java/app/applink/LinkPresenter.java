/*
 * Presenter for link handling whose behaviour all comes from TransferSocketBase, typed to
 * AppLinkView.
 */
package app.applink;

import app.billing.LoadingListener;
import app.trade.TransferSocketBase;

public final class LinkPresenter extends TransferSocketBase<AppLinkView> {

    public LinkPresenter(LoadingListener loadingListener) {
        super(loadingListener);
    }
}
