/*
 * Turns a socket reply into one Boolean for a Flowable emitter and completes it in both callbacks.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ProductAvailabilityCallback extends OnPacketReceiveListener {
    public final FlowableEmitter emitter;

    public ProductAvailabilityCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException exception) {
        // A transport error is reported as false rather than as a stream error, so this callback
        // never calls onError.
        this.emitter.onNext(Boolean.FALSE);
        this.emitter.onComplete();
    }

    @Override
    public final void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        buffer.readLong();
        // The leading long is skipped. A non-zero byte then means true; for example, 1 gives true
        // and 0 gives false.
        boolean isEnable = buffer.readByte() != 0;
        this.emitter.onNext(isEnable);
        this.emitter.onComplete();
    }
}
