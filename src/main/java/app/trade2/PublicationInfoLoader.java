/*
 * Starts a publication-info stream. The stored info for the owner and product, created if absent,
 * is emitted at once. A request packet carrying owner id and product id is then sent, and
 * PublicationInfoSocketCallback later emits again and ends the stream.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;


public final class PublicationInfoLoader implements FlowableOnSubscribe<PublicationInfo> {

    public final long productId;
    public final long ownerId;

    public PublicationInfoLoader(long productId, long ownerId) {
        this.productId = productId;
        this.ownerId = ownerId;
    }

    @Override
    public void subscribe(FlowableEmitter<PublicationInfo> emitter) throws Exception {
        PublicationInfo info = DataBase.edit().getOrCreatePublicationInfo(ownerId, productId);
        // Because the local value is emitted before the request, a normal round yields two values:
        // this one and the one from the callback.
        emitter.onNext(info);
        PacketBuffer packet = PacketBuffer.createResponse(20);
        packet.executor = Schedulers.io();
        packet.writeLong(ownerId);
        packet.writeLong(productId);
        SocketHelper.sendPacket(packet, new PublicationInfoSocketCallback(this, emitter, info));
    }
}
