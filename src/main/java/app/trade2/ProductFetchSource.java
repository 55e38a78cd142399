package app.trade2;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;


import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductFetchSource implements FlowableOnSubscribe<PacketBuffer> {

    public final long itemId;

    public ProductFetchSource(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void subscribe(FlowableEmitter<PacketBuffer> e) throws Exception {
        // Request 40 carries only the item id as a long. The response is handled on Schedulers
        // and relayed into this emitter.
        PacketBuffer packet = PacketBuffer.createResponse(40);
        packet.executor = Schedulers.io();
        packet.writeLong(itemId);
        SocketHelper.sendPacket(packet, new SocketResponseCallback(e));
    }
}
