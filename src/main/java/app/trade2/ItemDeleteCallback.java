/*
 * Handles the server's reply to an item deletion request sent over the socket. A status byte of 1
 * tells the presenter's view to reset and hides loading, and a 0 becomes an error. onError reports
 * the error to the view and then hides loading.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import app.listener.ServiceCallbacks;

public final class ItemDeleteCallback extends OnPacketReceiveListener {
    public final ProductPresenter presenter;

    public ItemDeleteCallback(ProductPresenter productPresenter) {
        this.presenter = productPresenter;
    }

    @Override
    public final void onError(SocketException socketException) {
        ((ServiceCallbacks) this.presenter.view).onSocketError2(socketException);
        this.presenter.hideViewLoading();
    }

    @Override
    public final void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        byte readByte = packetBuffer.readByte();
        // Any status other than 0 or 1 triggers no callback and leaves loading shown.
        if (readByte != (byte) 0) {
            if (readByte == (byte) 1) {
                // Two longs follow the success byte; they are read only to move the buffer forward
                // and are not used.
                packetBuffer.readLong();
                packetBuffer.readLong();
                ((ServiceCallbacks) this.presenter.view).onReset2();
                this.presenter.hideViewLoading();
            }
            return;
        }
        // A 0 status carries a char error code, which is routed through onError so that failure
        // and loading handling stay in one place.
        onError(new SocketException(packetBuffer.readChar()));
    }
}
