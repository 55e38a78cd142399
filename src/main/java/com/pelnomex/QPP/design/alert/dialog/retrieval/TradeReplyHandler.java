package com.pelnomex.QPP.design.alert.dialog.retrieval;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.SocketException;

import app.trade.BasePresenter2;

/**
 * Reads the server's reply to an accept or reject of a trade: status 1 hands the trade to the
 * callback, status 0 carries a char error code. The callback runs on the main thread.
 */
public final class TradeReplyHandler extends OnPacketReceiveListener {
    public final Trade trade;
    public final SimpleSubscriber callback;

    public TradeReplyHandler(Trade trade, SimpleSubscriber callback) {
        this.trade = trade;
        this.callback = callback;
    }

    @Override
    public final void onError(SocketException error) {
        BasePresenter2.runOnMainThread(() -> callback.onFailure(error));
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        switch ((int) packet.readByte()) {
            case 0:
                onError(new SocketException(packet.readChar()));
                break;
            case 1:
                BasePresenter2.runOnMainThread(() -> callback.onSuccess(trade));
                break;
            default:
                break;
        }
    }
}
