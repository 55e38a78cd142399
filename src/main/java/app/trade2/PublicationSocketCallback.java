/*
 * Handles the server's reply to a publication request. On status 1 it stores the returned
 * annotations on the given PublicationInfo, passes that info to the view, signals opened and hides
 * loading. On status 0 it builds an error from a char code, and errors hide loading before
 * notifying the view.
 */
package app.trade2;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.SocketException;

import app.listener.ServiceCallbacks;

public final class PublicationSocketCallback extends OnPacketReceiveListener {
    public final PublicationInfo publicationInfo;
    public final ProductPresenter presenter;

    public PublicationSocketCallback(ProductPresenter presenter, PublicationInfo publicationInfo) {
        this.presenter = presenter;
        this.publicationInfo = publicationInfo;
    }

    @Override
    public final void onError(SocketException socketException) {
        // hideViewLoading runs before the view is told about the error.
        this.presenter.hideViewLoading();
        ((ServiceCallbacks) this.presenter.view).onSocketError3(socketException);
    }

    @Override
    public final void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        byte readByte = packetBuffer.readByte();
        // Statuses other than 0 and 1 are ignored, so loading stays shown and the view is not
        // notified.
        if (readByte != (byte) 0) {
            if (readByte == (byte) 1) {
                // The two longs are skipped only to reach the annotations string that follows
                // them.
                packetBuffer.readLong();
                packetBuffer.readLong();
                this.publicationInfo.setAnnotations(packetBuffer.readString());
                ((ServiceCallbacks) this.presenter.view).onPublicationInfo(this.publicationInfo);
                ((ServiceCallbacks) this.presenter.view).onOpened2();
                this.presenter.hideViewLoading();
            }
            return;
        }
        onError(new SocketException(packetBuffer.readChar()));
    }
}
