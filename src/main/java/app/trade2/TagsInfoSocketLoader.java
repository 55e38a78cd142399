package app.trade2;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import db.FlowableEmitter;
import db.FlowableOnSubscribe;

/**
 * Requests tag info for one tags record and emits the raw reply buffer.
 */
public final class TagsInfoSocketLoader implements FlowableOnSubscribe<PacketBuffer> {

    public final TagsInfo tagsInfo;

    public TagsInfoSocketLoader(TagsInfo tagsInfo) {
        this.tagsInfo = tagsInfo;
    }

    @Override
    public void subscribe(FlowableEmitter<PacketBuffer> emitter) throws Exception {
        PacketBuffer packet = PacketBuffer.createResponse(50);
        packet.executor = lb.a_2.d;
        // The ready flag is cleared before any field is written.
        packet.ready = false;
        // The only field sent is the tags id.
        packet.writeLong(tagsInfo.getId());
        SocketHelper.sendPacket(packet, new TagsInfoSocketCallback(emitter));
    }

}
