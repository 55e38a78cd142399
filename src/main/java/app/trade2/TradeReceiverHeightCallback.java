/*
 * Reads a socket reply carrying a receiver height, writes it onto the stored Trade and passes the
 * trade to the stored subscriber. Transport errors and error replies reach the subscriber's
 * onError as a SocketException.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.exceptions.SocketException;

public final class TradeReceiverHeightCallback extends OnPacketReceiveListener {
    public final Trade trade;
    public final SimpleSubscriber subscriber;

    public TradeReceiverHeightCallback(Trade trade, SimpleSubscriber subscriber) {
        this.trade = trade;
        this.subscriber = subscriber;
    }

    @Override
    public final void onError(SocketException exception) {
        this.subscriber.onError(exception);
    }

    @Override
    public final void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        // Status byte 0 is followed by a char error code, and 1 by a long height. Any other status
        // sends nothing to the subscriber.
        switch ((int) buffer.readByte()) {
            case 0:
                char errorCode = buffer.readChar();
                SocketException exception = new SocketException(errorCode);
                onError(exception);
                break;
            case 1:
                long height = buffer.readLong();
                Trade t = this.trade;
                t.setReceiverHeight(height);
                // Success calls only onNext; this callback does not complete the subscriber.
                this.subscriber.onNext(t);
                break;
            default:
                break;
        }
    }
}
