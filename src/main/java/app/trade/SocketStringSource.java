/*
 * Sends one request packet per subscription and lets PadCodeCallback emit the reply as a pad-code
 * string or fail with a SocketException; nothing is emitted before the reply arrives.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

public final class SocketStringSource implements FlowableOnSubscribe<String> {
    
    @Override
    public final void subscribe(FlowableEmitter<String> emitter) throws Exception {
        PacketBuffer req = PacketBuffer.createRequest(16, 16);
        PadCodeCallback callback = new PadCodeCallback(emitter);
        SocketHelper.sendPacket(req, callback);
    }
}
