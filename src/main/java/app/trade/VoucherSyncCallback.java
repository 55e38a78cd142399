/*
 * Parses the voucher sync reply. Status 1 emits the pid from the reply and completes. Status 0
 * reads an error char and fails the emitter with a SocketException. Any other status byte emits
 * nothing.
 */
package app.trade;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;
import io.reactivex.FlowableEmitter;

public final class VoucherSyncCallback extends OnPacketReceiveListener {
    public final FlowableEmitter emitter;

    public VoucherSyncCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException e) {
        emitter.onError(e);
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        byte statusCode = packet.readByte();
        switch (statusCode) {
            case 1:
                long pid = packet.readLong();
                // The long and the two string lists after the pid are read and discarded.
                packet.readLong();
                packet.readStringList();
                packet.readStringList();
                emitter.onNext(pid);
                emitter.onComplete();
                break;
            case 0:
                char errorCode = packet.readChar();
                onError(new SocketException(errorCode));
                break;
        }
    }
}
