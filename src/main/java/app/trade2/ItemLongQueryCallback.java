/*
 * Turns a socket reply into a single Long for a Flowable emitter. Transport errors and error
 * replies both end the stream with a SocketException.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ItemLongQueryCallback extends OnPacketReceiveListener {
    public final FlowableEmitter emitter;

    public ItemLongQueryCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException exception) {
        this.emitter.onError(exception);
    }

    @Override
    public final void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        // The first byte is a status. For 0, a char error code follows. For 1, a long result
        // follows, and the stream completes after it. Any other status emits nothing and leaves
        // the emitter open.
        switch ((int) buffer.readByte()) {
            case 0:
                char errorCode = buffer.readChar();
                SocketException exception = new SocketException(errorCode);
                onError(exception);
                break;
            case 1:
                Long longObj = buffer.readLong();
                this.emitter.onNext(longObj);
                this.emitter.onComplete();
                break;
            default:
                break;
        }
    }
}
