/*
 * Turns the socket reply to an authorized-IP request into a single Boolean item on the wrapped
 * emitter, or forwards a socket error to it.
 */
package app.account;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import io.reactivex.Emitter;

public final class AuthorIpCallback extends OnPacketReceiveListener {

    private final Emitter emitter;

    public AuthorIpCallback(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(SocketException e) {
        this.emitter.onError(e);
    }

    @Override
    public void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        // Any nonzero first byte counts as success, e.g. 1 or 2 give true and 0 gives false.
        boolean authorIPSuccess = packetBuffer.readByte() != 0;
        this.emitter.onNext(authorIPSuccess);
        this.emitter.onComplete();
    }

}
