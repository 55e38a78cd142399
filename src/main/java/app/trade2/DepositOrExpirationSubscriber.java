/*
 * Reports the result of one of two requests chosen by mode: mode 1 fetches a chain deposit
 * address, and mode 0 fetches the list of expired products. On success the response is cast to the
 * type for that mode and passed to the matching ServiceCallbacks method on the presenter's view;
 * on failure only the deposit-address mode reaches the view.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.ExpirationResult;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * 取得充值地址或過期商品列表
 */
public final class DepositOrExpirationSubscriber extends SimpleSubscriber {

    public final int mode;
    public final ProductPresenter presenter;

    public DepositOrExpirationSubscriber(ProductPresenter presenter, int mode) {
        super(mode == 1 ? "getDepositAddress" : "getExpirationProductList");
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object response) {
        // hideViewLoading runs before each view callback.
        switch (mode) {
            case 0: {
                ExpirationResult result = (ExpirationResult) response;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onProductsRefreshed(result.getSource());
                break;
            }
            default: {
                ChainDepositInfo info = (ChainDepositInfo) response;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onChainDepositInfo(info);
                break;
            }
        }
    }

    @Override
    public void onFailure(DexException ex) {
        // Mode 0 has no case here, so an expiration-list failure takes no action in this override.
        switch (mode) {
            case 1: {
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError(ex);
                break;
            }
        }
    }
}
