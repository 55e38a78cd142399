/*
 * Works as a side-effect step in a flow: each code passing through triggers one outgoing request
 * packet before the code moves on.
 */
package app.trade;

import com.pelnomex.QPP.beans.OTP;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;

import io.reactivex.functions.Function;

/*
 * Sends the QR scan query packet and passes the code on unchanged.
 */
public final class QrCodeQueryMapper implements Function<QrCode, Object> {

    public final QrLinkResolver source;

    public QrCodeQueryMapper(QrLinkResolver presenter) {
        source = presenter;
    }

    @Override
    public final Object apply(QrCode qrCode) throws Exception {
        OTP.SourceType type = OTP.SourceType.QR_CODE_SCAN_QUERY;
        // The request carries a single byte, the source type value; nothing from the QR code is
        // written, and no reply listener is given.
        PacketBuffer buffer = PacketBuffer.createRequest(46, 46);
        buffer.writeByte(type.getValue());
        SocketHelper.sendPacket(buffer, null);
        return qrCode;
    }
}
