/*
 * Handles the reply of the getAcceptedTradeList request: the response is cast to
 * TradeSearchResult, the presenter's loading indicator is hidden, and the result goes to the
 * view's onTradeSearched callback.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;

/**
 * 查詢已接受交易
 */
public final class AcceptedTradeSubscriber extends SimpleSubscriber {

    public final ProductPresenter presenter;

    public AcceptedTradeSubscriber(ProductPresenter presenter) {
        super("getAcceptedTradeList");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        final TradeSearchResult data = (TradeSearchResult) response;
        presenter.hideViewLoading();
        ((ServiceCallbacks) presenter.view).onTradeSearched(data);
    }
}
