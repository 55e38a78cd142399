package app.callback;

import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;

import app.callbacks.BaseCallback;

/**
 * Receives the result of a trade search.
 */
public interface TradeSearchView extends BaseCallback
{
    void onTradeSearchResult(TradeSearchResult result);
}
