/*
 * Reads the server's reply to a QR code request for a socket presenter. A status byte of 0 carries
 * an error code reported as a scan network error, while 1 carries a long and a string list that
 * are skipped before the view is told the code was scanned. The loading view is hidden whatever
 * the status.
 */
package app.trade;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

/*
 * I/O listener
 */
public final class QrCodeSocketSubscriber extends OnPacketReceiveListener {

    public final TransferSocketBase owner;
    public final QrCode qrCode;

    public QrCodeSocketSubscriber(TransferSocketBase owner, QrCode qrCode) {
        this.owner = owner;
        this.qrCode = qrCode;
    }

    @Override
    public final void onError(SocketException e) {
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onScanNetworkError(e);
        }
    }

    @Override
    public final void onComplete(PacketBuffer receiver) {
        // The base class handling runs before any reply field is read.
        super.onComplete(receiver);
        byte status = receiver.readByte();
        switch (status) {
            case 0:
                // Status 0 goes through onError, so the loading view is hidden there and again
                // after the switch.
                char code = receiver.readChar();
                onError(new SocketException(code));
                break;
            case 1:
                // These fields are read only to move the buffer forward; their values are dropped.
                receiver.readLong();
                receiver.readStringList();
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onQrCodeScanned(qrCode);
                }
                break;
        }
        // Any other status value only reaches this line, with no view callback.
        owner.hideViewLoading();
    }

}
