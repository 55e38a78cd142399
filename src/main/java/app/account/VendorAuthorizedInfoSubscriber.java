/*
 * Passes one result to its presenter's view by kind. Kind 0, for an AccountPresenter, shows vendor
 * authorization info on its SecurityView. Kind 1, for any BarterPresenter, hands an NftResult to a
 * ServiceCallbacks view. Both hide the loading indicator first.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.nfts.NftResult;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;

public final class VendorAuthorizedInfoSubscriber extends SimpleSubscriber {
    public final int kind;
    public final BarterPresenter source;

    public VendorAuthorizedInfoSubscriber(AccountPresenter host) {
        super("getVendorAuthorizedInfo");
        kind = 0;
        source = host;
    }

    /**
     * An AccountPresenter passed through a BarterPresenter variable picks this overload and
     * becomes kind 1.
     */
    public VendorAuthorizedInfoSubscriber(BarterPresenter fragment) {
        kind = 1;
        source = fragment;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                // When fed by VendorAuthorizedInfoSource, showVendorInfo runs twice with the same
                // object: once before the reply, then again with its device list filled in.
                VendorAuthorizedInfo authorizedInfo = (VendorAuthorizedInfo) t;
                BasePresenter2 presenter = (AccountPresenter) source;
                presenter.hideViewLoading();
                ((SecurityView) presenter.view).showVendorInfo(authorizedInfo);
                break;
            case 1:
                NftResult result = (NftResult) t;
                presenter = source;
                presenter.hideViewLoading();
                LoadingListener loadingListener = presenter.view;
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).onNftResult(result);
                break;
        }
    }
}
