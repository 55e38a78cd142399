/*
 * Sends a request packet that holds only the tags info id and hands the reply to
 * TagsInfoSocketCallback, which emits the raw buffer.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.TagsInfo;


public final class TagsInfoSocketLoader implements FlowableOnSubscribe<PacketBuffer> {

    public final TagsInfo tagsInfo;

    public TagsInfoSocketLoader(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
    }

    @Override
    public void subscribe(FlowableEmitter<PacketBuffer> emitter) throws Exception {
        PacketBuffer packet = PacketBuffer.createResponse(50);
        // Schedulers.trampoline queues work on the calling thread instead of a thread pool, unlike
        // the io and computation executors used by the other packets in this package.
        packet.executor = Schedulers.trampoline();
        // The broadcastReply flag is cleared before any field is written.
        packet.broadcastReply = false;
        packet.writeLong(tagsInfo.getId());
        SocketHelper.sendPacket(packet, new TagsInfoSocketCallback(emitter));
    }

}
