/*
 * Relays a socket packet response into a Flowable emitter. A leading header byte of 0 turns the
 * char code that follows into a SocketException error; a header of 1 emits the rest of the packet
 * and then completes.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.FlowableEmitter;

public final class SocketResponseCallback extends OnPacketReceiveListener {

    public final FlowableEmitter emitter;

    public SocketResponseCallback(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(SocketException e) {
        emitter.onError(e);
    }

    @Override
    public final void onComplete(PacketBuffer response) {
        super.onComplete(response);
        byte header = response.readByte();
        // Any other header value neither emits nor signals an error, so the stream keeps waiting.
        switch (header) {
            case 0:
                char code = response.readChar();
                onError(new SocketException(code));
                break;
            case 1:
                emitter.onNext(response);
                emitter.onComplete();
                break;
        }
    }
}
