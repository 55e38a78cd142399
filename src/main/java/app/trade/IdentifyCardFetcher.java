/*
 * Subscription source for a Flowable that requests the identify card behind a scanned QR code over
 * the socket. IdentifyCardFetchCallback emits the card or an error when the reply arrives.
 */
package app.trade;

import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class IdentifyCardFetcher implements FlowableOnSubscribe<IdentifyCard> {

    public final QrCode qrCode;

    public IdentifyCardFetcher(QrCode qrCode1) {
        qrCode = qrCode1;
    }

    @Override
    public final void subscribe(FlowableEmitter<IdentifyCard> emitter) throws Exception {
        // Each subscription sends a fresh request, and nothing is looked up locally first.
        PacketBuffer packetBuffer = PacketBuffer.createResponse(29);
        packetBuffer.executor = Schedulers.io();
        // The body holds two longs: the QR code's product id, then its user id.
        packetBuffer.writeLong(qrCode.getPid());
        packetBuffer.writeLong(qrCode.getUid());
        SocketHelper.sendPacket(packetBuffer, new IdentifyCardFetchCallback(emitter));
    }
}
