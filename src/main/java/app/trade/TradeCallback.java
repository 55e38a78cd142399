package app.trade;

import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import app.listener.ServiceCallbacks;

/**
 * Handles the reply to a trade request. Status 0 hides loading and reports onSocketError4. Status
 * 1 reads the barter id, hides loading, tells the view onFinished2, then asks the presenter to
 * poll updates for that barter. Any other status does nothing.
 */
public final class TradeCallback extends OnPacketReceiveListener {

    public final BarterPresenter presenter;

    public TradeCallback(BarterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(SocketException e2) {
        presenter.hideViewLoading();
        if (presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) this.presenter.view).onSocketError4(e2);
        }
    }

    @Override
    public void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        byte status = packetBuffer.readByte();
        // The char is read before branching, so in the status-1 layout it also sits before the
        // barter id.
        char errorCode = packetBuffer.readChar();

        switch (status) {
            case 0:
                onError(new SocketException(errorCode));
                break;
            case 1:
                long barterId = packetBuffer.readLong();
                // These six longs are read only to consume them; their values are not used.
                packetBuffer.readLong();
                packetBuffer.readLong();
                packetBuffer.readLong();
                packetBuffer.readLong();
                packetBuffer.readLong();
                packetBuffer.readLong();

                presenter.hideViewLoading();
                if (presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) presenter.view).onFinished2();
                }
                // Polling starts only after the view has been told the trade finished.
                presenter.pollTradeUpdates(barterId);
                break;
        }
    }
}
