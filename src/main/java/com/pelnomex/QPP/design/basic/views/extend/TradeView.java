package com.pelnomex.QPP.design.basic.views.extend;

import com.pelnomex.QPP.database.bean.safetrade.Trade;

import app.callbacks.BaseCallback;

/**
 * Callback for a screen or host that shows a safe trade; it receives each changed Trade.
 */
public interface TradeView extends BaseCallback {
    void onTrade(Trade trade);
}
