/*
 * Submits a trade over the socket when subscribed and turns the reply into a one-item flow of the
 * same TradeInfo. The request is built from the trade's product, target user, amount, tag keys and
 * mode, with fixed empty strings and a zero long in the other slots. The reply listener completes
 * the flow on an accepted trade or fails it with a SocketException.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class TradeSubmitEmitter implements FlowableOnSubscribe<TradeInfo> {

    public final TradeInfo tradeInfo;

    public TradeSubmitEmitter(TradeInfo info) {
        tradeInfo = info;
    }

    @Override
    public final void subscribe(final FlowableEmitter<TradeInfo> emitter) throws Exception {
        final PacketBuffer buffer = PacketBuffer.createResponse(1);
        // Sets the buffer's executor to the RxJava trampoline scheduler, which queues work on the
        // current thread instead of a thread pool.
        buffer.executor = Schedulers.trampoline();
        buffer.writeLong(tradeInfo.getProductID());
        buffer.writeLong(tradeInfo.getTargetUid());
        buffer.writeLong(tradeInfo.getAmount());
        // This empty string, and the zero long and empty string after the mode byte, fill slots of
        // the packet layout that this trade does not supply.
        buffer.writeString("");
        buffer.writeStringList(tradeInfo.getTagKeys());
        buffer.writeByte(tradeInfo.getTradeModeValue());
        buffer.writeLong(0L);
        buffer.writeString("");
        SocketHelper.sendPacket(buffer, new OnPacketReceiveListener() {
            @Override
            public void onError(SocketException e) {
                emitter.onError(e);
            }

            @Override
            public void onComplete(PacketBuffer receiver) {
                super.onComplete(receiver);
                // status 0 carries an error code, status 1 the accepted trade
                byte status = receiver.readByte();
                // The code is read before the status is checked, so it is consumed on an accepted
                // reply too and the fields read below start after it.
                char code = receiver.readChar();
                switch (status) {
                    case 0:
                        // This onError is the listener's own method, which forwards the error to
                        // the emitter.
                        onError(new SocketException(code));
                        break;
                    case 1:
                        // Reply fields are read in order and discarded; the emitted value is the
                        // TradeInfo that was sent, not data from the reply.
                        receiver.readLong();
                        receiver.readLong();
                        receiver.readLong();
                        receiver.readString();
                        receiver.readLong();
                        TradeInfo tradeInfo = TradeSubmitEmitter.this.tradeInfo;
                        emitter.onNext(tradeInfo);
                        emitter.onComplete();
                        break;
                }
            }
        });
    }

}
