/*
 * Shares one subscriber class across three presenter requests, with kind choosing how the value is
 * cast and which view callback runs: 0 delivers loaded messages, 1 a transfer request result, and
 * any other kind quick exchange info. The constructors fix kind and pass a request name to the
 * base subscriber for kinds 1 and 2 only.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExchangeException;

import java.util.List;

public final class ResponseSubscriber extends SimpleSubscriber {

    public final int kind;
    /**
     * Cast to TransferSocketBase for kind 1 and to ProductPresenter for other non-zero kinds, so
     * the object passed in must fit the kind.
     */
    public final ChatRoomLoader owner;

    public ResponseSubscriber(TransferSocketBase owner) {
        super("executeTransferRequest");
        this.kind = 1;
        this.owner = owner;
    }

    public ResponseSubscriber(ProductPresenter owner, int kind) {
        // Only kind 2 names the request; e.g. kind 0 passes null.
        super(kind == 2 ? "getQuickExchangeInfo" : null);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                List messages = (List) value;
                owner.hideViewLoading();
                if (owner.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) owner.view).onMessagesLoaded(messages);
                }
                break;
            case 1:
                TransferRequest request = (TransferRequest) value;
                BasePresenter2 presenter = (TransferSocketBase) owner;
                presenter.hideViewLoading();
                if (presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) presenter.view).onTransferRequest3(request);
                }
                break;
            default:
                QuickExchangeInfo info = (QuickExchangeInfo) value;
                ProductPresenter pres = (ProductPresenter) owner;
                pres.hideViewLoading();
                ((ServiceCallbacks) pres.view).onQuickExchangeInfo(info);
                break;
        }
    }

    @Override
    public void onFailure(DexException e) {
        switch (kind) {
            case 0:
            // Kind 0 and unknown kinds ignore failures, so nothing hides the loading view for
            // them.
            default:
                break;
            case 1:
                BasePresenter2 presenter = (TransferSocketBase) owner;
                presenter.hideViewLoading();
                if (presenter.view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) presenter.view).onDexError24(e);
                }
                break;
            case 2: {
                ProductPresenter pres = (ProductPresenter) owner;
                pres.hideViewLoading();
                ((ServiceCallbacks) pres.view).onExchangeError((ExchangeException) e);
                break;
            }
        }
    }
}
