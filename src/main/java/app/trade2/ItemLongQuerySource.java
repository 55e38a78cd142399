/*
 * On subscription, sends one socket request carrying the stored id and lets ItemLongQueryCallback
 * feed the reply into the emitter.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

public final class ItemLongQuerySource implements FlowableOnSubscribe<Long> {
    public final long id;

    public ItemLongQuerySource(long id) {
        this.id = id;
    }

    @Override
    public final void subscribe(FlowableEmitter<Long> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createRequest(112, 112);
        long j = this.id;
        // The io scheduler is assigned to the buffer before the packet is sent; the other socket
        // sources here use computation or trampoline instead.
        buffer.executor = Schedulers.io();
        buffer.writeLong(j);
        ItemLongQueryCallback callback = new ItemLongQueryCallback(emitter);
        SocketHelper.sendPacket(buffer, callback);
    }
}
