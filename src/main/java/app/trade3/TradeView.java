/*
 * Callbacks a trade screen implements to receive trade info, a trade result, or a DexException on
 * failure.
 */
package app.trade3;

import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface TradeView extends BaseCallback {

    void onTradeInfo(TradeInfo tradeInfo);

    void onTradeResult(TradeResult result);

    void onTradeError(DexException e);
}
