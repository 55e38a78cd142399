/*
 * Turns a socket reply into a single-value stream. The received buffer is emitted unparsed and the
 * stream completes, leaving parsing to downstream mappers.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;


public final class TagsInfoSocketCallback extends OnPacketReceiveListener {

    public final FlowableEmitter<PacketBuffer> emitter;

    public TagsInfoSocketCallback(FlowableEmitter<PacketBuffer> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(SocketException exception) {
        // After cancellation the error is dropped rather than passed to the emitter, which would
        // hand it to RxJava's global error handler.
        if (!emitter.isCancelled()) {
            emitter.onError(exception);
        }
    }

    @Override
    public void onComplete(PacketBuffer buffer) {
        super.onComplete(buffer);
        emitter.onNext(buffer);
        emitter.onComplete();
    }

}
