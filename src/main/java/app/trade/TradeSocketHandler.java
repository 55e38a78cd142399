/*
 * Handles the socket reply to a trade request for TransactionSyncer. A success reply hides loading
 * and reports a TradeResult holding the stored TradeInfo. An error reply becomes a SocketException
 * that is passed to onDexError58. Replies with other opcodes are ignored and leave loading shown.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;

public final class TradeSocketHandler extends OnPacketReceiveListener {

    public final TransactionSyncer presenter;
    public final TradeInfo tradeInfo;

    public TradeSocketHandler(TransactionSyncer presenter, TradeInfo tradeInfo) {
        this.presenter = presenter;
        this.tradeInfo = tradeInfo;
    }

    @Override
    public final void onError(SocketException e) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError58(e);
        }
    }

    @Override
    public final void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        byte opcode = buffer.readByte();
        // Read before the opcode is checked, so every reply carries a char after the opcode byte;
        // on success that char is simply skipped.
        char code = buffer.readChar();

        if (opcode != 0) {
            if (opcode != 1) {
                return;
            }
            // The success body is read through and discarded: three longs, a length-prefixed byte
            // block, and a 24-bit count followed by that many strings. Only the locally held
            // tradeInfo is reported.
            buffer.readLong();
            buffer.readLong();
            buffer.readLong();
            buffer.readPrefixedBytes();
            int count = buffer.readInt24();
            for (int i = 0; i < count; i++) {
                buffer.readRemainingString();
            }
            presenter.hideViewLoading();
            LoadingListener view = presenter.view;
            if (view instanceof ServiceCallbacks) {
                ((ServiceCallbacks) view).onTradeResult(TradeResult.create(StringResourcesKt.getLocalizedString(R.string.optional_text_dialog_title), tradeInfo));
            }
            return;
        }
        SocketException e = new SocketException(code);
        onError(e);
    }
}
