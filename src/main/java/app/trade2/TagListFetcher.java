/*
 * Sends a type-57 request built from two ids and a string list. The reply is left to
 * TagListCallback, which emits the tag list or the error into this subscription's emitter.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Tag;

import java.util.List;

public final class TagListFetcher implements FlowableOnSubscribe<List<Tag>> {
    public final long firstId;
    public final long secondId;
    public final List targe;

    public TagListFetcher(List target, long firstId, long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.targe = target;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Tag>> e) throws Exception {
        PacketBuffer packetBuffer = PacketBuffer.createResponse(57);
        packetBuffer.executor = Schedulers.trampoline();
        packetBuffer.writeLong(firstId);
        packetBuffer.writeLong(secondId);
        // The list given as target is written after both ids, so the request reads long, long,
        // string list.
        packetBuffer.writeStringList(targe);
        SocketHelper.sendPacket(packetBuffer, new TagListCallback(e));
    }
}
