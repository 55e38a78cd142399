/*
 * Receives the dynamic authorize vendor result for an AccountPresenter. Either outcome first hides
 * the loading indicator, then hands the error or the vendor list to the presenter's SecurityView.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.trade.BasePresenter2;

public final class DynamicVendorsSubscriber extends SimpleSubscriber {
    public final AccountPresenter presenter;

    public DynamicVendorsSubscriber(AccountPresenter host) {
        super("getDynamicAuthorizeVendors");
        presenter = host;
    }

    @Override
    public final void onFailure(DexException e) {
        BasePresenter2 host = presenter;
        host.hideViewLoading();
        ((SecurityView) host.view).onError(e);
    }

    @Override
    public final void onSuccess(Object t) {
        // The result is taken as a raw List and passed to showVendors as it is.
        List vendors = (List) t;
        BasePresenter2 host = presenter;
        host.hideViewLoading();
        ((SecurityView) host.view).showVendors(vendors);
    }
}
