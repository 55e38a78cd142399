/*
 * Callback interface that passes a selected Trade to its receiver.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import com.pelnomex.QPP.database.bean.safetrade.Trade;

import app.callbacks.BaseCallback;

public interface TradeListener extends BaseCallback {
    void onTradeSelected(Trade trade);
}
