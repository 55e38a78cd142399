/*
 * Reports the outcome of either accepting a trade (mode 0) or searching inventory products (mode
 * 1) to the presenter's view. Every success and failure path hides the loading indicator first.
 * Success passes the Trade or the product List to its own callback, and failure goes to
 * onDexError11 for mode 0 or onDexError10 otherwise.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

/**
 * 接受交易或搜尋庫存商品
 */
public final class TradeAcceptOrInventorySubscriber extends SimpleSubscriber {

    public final int mode;
    public final ProductPresenter presenter;

    public TradeAcceptOrInventorySubscriber(ProductPresenter presenter, int mode) {
        super(mode == 1 ? "searchInventoryProducts" : "acceptTrade");
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (mode) {
            case 0: {
                Trade data = (Trade) response;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onTradeLoaded(data);
                break;
            }
            default: {
                // The list is passed on as a raw List; its element type is not checked here.
                List data = (List) response;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onProductsLoaded(data);
                break;
            }
        }
    }

    @Override
    public final void onFailure(DexException ex) {
        // Every mode other than 0 is treated as the inventory search, both here and in onSuccess.
        switch (mode) {
            case 0: {
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError11(ex);
                break;
            }
            default: {
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError10(ex);
                break;
            }
        }
    }
}
