/*
 * Handles the socket reply to an ask-trade request for the SDKAskTradeNotice held here. A status
 * byte of 1 fills that notice with the decline flag and the receipt serial number, then hands it
 * to the owner's view. A status of 0 reads a char error code and sends it through onError. On both
 * paths the owner's loading indicator is hidden first, and the view is told only when it
 * implements ServiceCallbacks.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

public final class AskTradeSocketCallback extends OnPacketReceiveListener {

    public final TransferSocketBase owner;
    public final SDKAskTradeNotice notice;

    public AskTradeSocketCallback(TransferSocketBase presenter, SDKAskTradeNotice notice) {
        this.owner = presenter;
        this.notice = notice;
    }

    @Override
    public void onError(SocketException e) {
        owner.hideViewLoading();
        LoadingListener view = owner.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onSocketError5(e);
        }
    }

    @Override
    public void onComplete(PacketBuffer response) {
        super.onComplete(response);
        // Any status byte other than 1 or 0 is ignored, so loading stays visible and the view
        // hears nothing.
        switch (response.readByte()) {
            case 1:
                byte decline = response.readByte(); // 是否拒絕
                // This long is read only to move past it, because the receipt serial number comes
                // after it in the packet; the reads must keep this order.
                response.readLong();
                long receiptSn = response.readLong();
                notice.setReceiptSn(receiptSn);
                // setDecline receives true only when the byte read above is 0.
                notice.setDecline(decline == 0);
                owner.hideViewLoading();
                LoadingListener view = owner.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onSDKAskTradeNotice2(notice);
                }
                break;
            case 0:
                char errorCode = response.readChar();
                onError(new SocketException(errorCode));
                break;
        }
    }

}
