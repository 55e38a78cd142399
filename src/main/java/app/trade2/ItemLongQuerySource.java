package app.trade2;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

/**
 * Sends the id as a long. ItemLongQueryCallback then emits the single Long from the reply, or an
 * error.
 */
public final class ItemLongQuerySource implements db.g_2<Long> {
    public final long id;

    public ItemLongQuerySource(long id) {
        this.id = id;
    }

    @Override
    public final void a(db.f_2<Long> emitter) throws Exception {
        PacketBuffer buffer = PacketBuffer.createRequest(112, 112);
        long j = this.id;
        buffer.scheduler = lb.a_2.c;
        buffer.writeLong(j);
        ItemLongQueryCallback callback = new ItemLongQueryCallback(emitter);
        SocketHelper.sendPacket(buffer, callback);
    }
}
