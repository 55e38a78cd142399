/*
 * Handles the socket reply to a dynamic authorization request and reports the outcome to the
 * owning presenter's view. The first byte of the reply selects the result: 0 reads a char error
 * code and routes it through onError, 1 hides the loading indicator and delivers the
 * authorization. onError also hides loading, wraps the socket error in a DynamicException carrying
 * the authorization's close-app flag and any custom message, and passes that to the view.
 */
package app.trade;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.DynamicAuthorize;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.DynamicException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.listener.ServiceCallbacks;

public final class DynamicAuthSocketListener extends OnPacketReceiveListener {
    public final DynamicAuthorize authorize;
    public final TransferSocketBase owner;

    public DynamicAuthSocketListener(TransferSocketBase presenter, DynamicAuthorize dynamicAuthorize) {
        this.owner = presenter;
        this.authorize = dynamicAuthorize;
    }

    @Override
    public final void onError(SocketException e) {
        owner.hideViewLoading();
        //发送错误信息
        DynamicException dynamicException = DynamicException.create(authorize.isCloseApp(), e.getErrorCode());
        // Carries over a custom message, including the one set for code 78 in onComplete.
        dynamicException.setDefineMessage(e.getDefineMessage());
        if (owner.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) owner.view).onDynamicError(dynamicException);
        }
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        byte errCode = packet.readByte();
        // A status byte other than 0 or 1 matches no case: no callback runs and loading stays
        // shown.
        switch (errCode) {
            case 0://失败
                char code = packet.readChar();
                SocketException socketException = new SocketException(code);
                if (socketException.getErrorCode() == 78) {
                    // Code 78 gets a localized message formatted with the vendor's display name.
                    String formattedString = StringResourcesKt.getFormattedString(R.string.server_error_78, authorize.getVendor().getDisplayNameNew());
                    socketException.setDefineMessage(formattedString);
                }
                onError(socketException);
                break;
            case 1://成功
                owner.hideViewLoading();
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onDynamicAuthorize2(authorize);
                }
                break;
        }

    }

}
