/*
 * Handles the socket reply to a launch request made for a ProductPresenter. A leading 0 byte means
 * failure: a char error code is read and sent to onError, which hides loading and passes the
 * SocketException to the view. A leading 1 byte means success: a long is read, loading is hidden,
 * the launch info goes to the view, and the long is handed to owner.pollTradeUpdates to start
 * polling.
 */
package app.trade;

import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

public final class LaunchSocketListener extends OnPacketReceiveListener {
    public final LaunchInfo launchInfo;
    public final BarterPresenter owner;

    public LaunchSocketListener(ProductPresenter owner, LaunchInfo dynamicAuthorize) {
        this.owner = owner;
        this.launchInfo = dynamicAuthorize;
    }

    @Override
    public final void onError(SocketException e) {
        owner.hideViewLoading();
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onSocketError6(e);
        }

    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        byte errCode = packet.readByte();
        // Any other status byte is ignored, leaving the loading indicator shown.
        switch (errCode) {
            case 0://失败
                char code = packet.readChar();
                SocketException socketException = new SocketException(code);
                onError(socketException);
                break;
            case 1://成功
                long items = packet.readLong();
                owner.hideViewLoading();
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onLaunchInfoLoaded(launchInfo);
                }
                //开始轮询
                owner.pollTradeUpdates(items);
                break;
        }
    }
}
