/*
 * Sends one socket request for the voucher total of a single tag state; TagVoucherSocketCallback
 * turns the reply into an emission or an error on this source's emitter.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.enums.TagState;

public final class TagVoucherSource implements FlowableOnSubscribe<TagsInfo> {

    public final TagsLoader loader;
    public final TagState state;

    public TagVoucherSource(TagsLoader loader, TagState state) {
        this.loader = loader;
        this.state = state;
    }

    @Override
    public final void subscribe(FlowableEmitter<TagsInfo> emitter) throws Exception {
        // 封裝至查詢優惠券種類總數量
        PacketBuffer packet = PacketBuffer.createResponse(58);
        packet.executor = Schedulers.io();
        // The request body is the TagsInfo id followed by the state value byte, in that order.
        packet.writeLong(loader.tags.getId());
        packet.writeByte(state.getValue());
        OnPacketReceiveListener listener =
                new TagVoucherSocketCallback(this, emitter);
        // subscribe returns right after sending; the emitter is driven only from the callback.
        SocketHelper.sendPacket(packet, listener);
    }
}
