/*
 * Accept and refuse each have a separate success callback carrying the trade and a failure
 * callback carrying the error.
 */
package tradeview;

import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Outcome of accepting or refusing a safe trade.
 */
public interface AcceptTradeView extends BaseCallback {
    void showAcceptSuccess(Trade trade);

    void showAcceptFailure(DexException e);

    void showRefuseSuccess(Trade trade);

    void showRefuseFailure(DexException e);
}
