/*
 * Handles the server's reply to a device deauthorization for the security screen. On success the
 * VendorDevice is marked unauthorized and reported as removed; a socket error or status-0 reply is
 * reported as a load failure. Both paths hide the loading indicator before calling the presenter's
 * SecurityView.
 */
package app.account;

import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import app.trade.BasePresenter2;

public final class VendorDeviceCallback extends OnPacketReceiveListener {
    public final VendorDevice device;
    public final AccountPresenter presenter;

    public VendorDeviceCallback(AccountPresenter h, VendorDevice d) {
        presenter = h;
        device = d;
    }

    @Override
    public void onError(SocketException e) {
        BasePresenter2 host = presenter;
        host.hideViewLoading();
        ((SecurityView) host.view).onLoadFailed(e);
    }

    @Override
    public void onComplete(PacketBuffer result) {
        super.onComplete(result);
        switch (result.readByte()) {
            case 0:
                char code = result.readChar();
                onError(new SocketException(code));
                break;
            case 1:
                VendorDevice d = device;
                // The flag changes on the caller's own device object, so every holder of that
                // object sees it.
                d.setAuthorized(false);
                BasePresenter2 host = presenter;
                host.hideViewLoading();
                ((SecurityView) host.view).onDeviceRemoved(d);
                break;
        }
    }
}
