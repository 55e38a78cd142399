/*
 * Adapts a socket reply carrying one long into an onNext on the wrapped subscriber. A socket error
 * is sent on as the value 0 rather than as an error.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class SocketLongSubscriber extends OnPacketReceiveListener {
    public final SimpleSubscriber subscriber;

    public SocketLongSubscriber(final SimpleSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(final PacketBuffer packet) {
        super.onComplete(packet);
        // The long is read only after the base class has handled the packet.
        subscriber.onNext(packet.readLong());
    }

    @Override
    public void onError(final SocketException error) {
        subscriber.onNext(0L);
    }
}
