/*
 * Handles the reply to a trade-revoke request for a given notice. Status 0 reads a char error code
 * and goes through onError, which hides loading and reports onSocketError15. Status 1 fills the
 * notice from the reply, hides loading, and hands the notice to the view's onSDKRevokeTradeNotice.
 * Any other status leaves loading shown.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class RevokeTradeSocketCallback extends OnPacketReceiveListener {

    public final SDKRevokeTradeNotice notice;
    public final TransferSocketBase presenter;

    public RevokeTradeSocketCallback(TransferSocketBase p, SDKRevokeTradeNotice n) {
        this.presenter = p;
        this.notice = n;
    }

    @Override
    public void onError(SocketException e2) {
        presenter.hideViewLoading();
        if (presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) this.presenter.view).onSocketError15(e2);
        }
    }

    @Override
    public void onComplete(PacketBuffer packetBuffer) {
        super.onComplete(packetBuffer);
        byte status = packetBuffer.readByte();

        switch (status) {
            case 0:
                char errCode = packetBuffer.readChar();
                onError(new SocketException(errCode));
                break;
            case 1:
                byte decline = packetBuffer.readByte();
                // The first long is skipped; only the second long, the receipt serial number, is
                // kept.
                packetBuffer.readLong();
                long receiptSn = packetBuffer.readLong();
                notice.setReceiptSn(receiptSn);
                // A decline byte of 0 sets decline to true and any other value sets it false.
                notice.setDecline(decline == 0);

                presenter.hideViewLoading();
                if (presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) presenter.view).onSDKRevokeTradeNotice(notice);
                }
                break;
        }
    }
}
