/*
 * Routes one socket reply to one of two kinds of target. Both paths call the parent's onComplete
 * first, then read one success byte. On 0 they read a char error code and pass it to this object's
 * own onError, so a server error reaches the target the same way a socket failure does. On 1, kind
 * 0 parses store products and hands them to the subscriber, while any other kind hides the
 * presenter's loading and signals refresh complete on its view.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import app.trade2.ProductPresenter;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.List;

/**
 * One listener serves two callers. Kind 0 needs target to be a SimpleSubscriber. Any other kind
 * needs a ProductPresenter whose view implements ServiceCallbacks. Each cast is unchecked and
 * throws ClassCastException on a mismatch.
 */
public final class SocketCallback extends OnPacketReceiveListener {

    public final Object target;
    public final int kind;

    public SocketCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onError(SocketException error) {

        switch (this.kind) {

            case 0:
                final SimpleSubscriber callback = (SimpleSubscriber) target;
                callback.onError(error);
                break;

            default:
                // Loading is hidden before the error is reported, as on the success path, so the
                // view never keeps a spinner after a failure.
                final ProductPresenter presenter = (ProductPresenter) target;
                presenter.hideViewLoading();
                final ServiceCallbacks callbacks = (ServiceCallbacks) presenter.view;
                callbacks.onSocketError(error);
                break;

        }

    }

    @Override
    public void onComplete(PacketBuffer response) {
        switch (this.kind) {

            case 0:

                final SimpleSubscriber callback = (SimpleSubscriber) target;
                super.onComplete(response);
                byte successByte = response.readByte();
                // A byte other than 0 or 1 falls through with no call, in both branches, leaving
                // the target without a result.
                switch (successByte) {
                    case 0x00:
                        char errorCode = response.readChar();
                        onError(new SocketException(errorCode));
                        break;
                    case 0x01:
                        final List<StoreProduct> list = StoreProduct.parserSimpleData(response);
                        // Only onNext is sent here; the subscriber receives no completion call
                        // from this listener.
                        callback.onNext(list);
                        break;
                }
                break;

            default:

                final ProductPresenter presenter = (ProductPresenter) this.target;
                super.onComplete(response);
                // successByte reuses the variable declared in the kind 0 case, because all cases
                // of a Java switch share one scope; it is assigned here before use.
                successByte = response.readByte();
                switch (successByte) {
                    case 0x00:
                        char errorCode = response.readChar();
                        onError(new SocketException(errorCode));
                        break;
                    case 0x01:
                        presenter.hideViewLoading();
                        final ServiceCallbacks callbacks = (ServiceCallbacks) presenter.view;
                        callbacks.onRefreshComplete();
                        break;
                }
                break;

        }
    }
}
