/*
 * Handles the socket reply to an external login for the ExternalLogin held here. Status 1 skips a
 * long, hides the owner's loading indicator and passes the login to a ServiceCallbacks view.
 * Status 0 turns its char error code into a SocketException and sends it through onError. onError
 * wraps the held login and the exception's error code in an ExternalLoginException for the view.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.ExternalLoginException;
import com.pelnomex.QPP.exceptions.SocketException;

public final class ExternalLoginSocketCallback extends OnPacketReceiveListener {

    public final TransferSocketBase owner;
    public final ExternalLogin login;

    public ExternalLoginSocketCallback(TransferSocketBase presenter, ExternalLogin login) {
        this.owner = presenter;
        this.login = login;
    }

    @Override
    public void onError(SocketException e) {
        owner.hideViewLoading();
        LoadingListener view = owner.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onExternalLoginError(ExternalLoginException.create(login, e.getErrorCode()));
        }
    }

    @Override
    public void onComplete(PacketBuffer response) {
        super.onComplete(response);
        // Any other status byte is ignored, which leaves loading visible and the view without a
        // callback.
        switch (response.readByte()) {
            case 1:
                // This long is read only to move past it; its value is not used.
                response.readLong();
                owner.hideViewLoading();
                LoadingListener view = owner.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onExternalLogin(login);
                }
                break;
            case 0:
                char errorCode = response.readChar();
                onError(new SocketException(errorCode));
                break;
        }
    }

}
