/*
 * Socket reply handler that completes a ChainDepositInfo flow. On a success status it sets the
 * export fee read from the packet and emits the record. On an error status or a socket failure it
 * still emits the record with the values it already had, so subscribers get one value either way.
 */
package app.trade;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ChainDepositSocketCallback extends OnPacketReceiveListener {
    public final ChainDepositInfo depositInfo;
    public final FlowableEmitter<ChainDepositInfo> emitter;

    public ChainDepositSocketCallback(ChainDepositInfo chainDepositInfo, FlowableEmitter<ChainDepositInfo> emitter) {
        this.depositInfo = chainDepositInfo;
        this.emitter = emitter;
    }

    // A failed request still emits the locally stored deposit info.
    @Override
    public final void onError(SocketException socketException) {
        emitter.onNext(this.depositInfo);
        emitter.onComplete();
    }

    @Override
    public final void onComplete(PacketBuffer packetBuffer) {
        char error;
        // The superclass step runs before the status byte is read.
        super.onComplete(packetBuffer);
        byte readByte = packetBuffer.readByte();
        // Status byte 1 means a long export fee follows; status 0 means a char error code follows.
        if (readByte != 0) {
            if (readByte != 1) {
                // Any status other than 0 or 1 returns without emitting or completing, so the flow
                // stays open.
                return;
            }
            long exportFee = packetBuffer.readLong();
            ChainDepositInfo chainDepositInfo = this.depositInfo;
            chainDepositInfo.setExportFee(exportFee);
            emitter.onNext(chainDepositInfo);
            emitter.onComplete();
            return;
        }
        // The error code is wrapped in a SocketException, but onError discards it and emits the
        // stored record.
        error = packetBuffer.readChar();
        onError(new SocketException(error));
    }
}
