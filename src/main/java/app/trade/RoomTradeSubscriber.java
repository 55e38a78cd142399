/*
 * Subscriber for two presenter calls, whose mode is fixed by the constructor used. A
 * ProductPresenter gives mode 0 for the chat room lookup, and a TransactionSyncer gives mode 1 for
 * trade submission; each constructor passes its own tag to SimpleSubscriber. On success, both
 * modes hide loading and, if the view implements ServiceCallbacks, pass it the ChatRoom or the
 * TradeResult.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

public final class RoomTradeSubscriber extends SimpleSubscriber {

    public final BasePresenter2 host;
    public final int mode;

    public RoomTradeSubscriber(ProductPresenter presenter) {
        super("getChatRoomByID");
        mode = 0;
        host = presenter;
    }

    public RoomTradeSubscriber(TransactionSyncer syncer) {
        super("submitTrade");
        mode = 1;
        host = syncer;
    }

    @Override
    public void onFailure(DexException exception) {
        // Only mode 1 reports a failure: it hides loading and passes the DexException to the view.
        // In mode 0 this method does nothing.
        switch (mode) {
            case 1: {
                host.hideViewLoading();

                LoadingListener view = host.view;

                if (view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) view;

                    callbacks.onDexError58(exception);
                }
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            case 0: {
                ChatRoom room = (ChatRoom) value;
                host.hideViewLoading();

                LoadingListener view = host.view;

                if (view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) view;

                    callbacks.onChatRoomLoaded(room);
                }
                break;
            }
            // Only mode 1 reaches this branch, so the value must be a TradeResult.
            default: {
                TradeResult model = (TradeResult) value;
                host.hideViewLoading();

                LoadingListener view = host.view;

                if (view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) view;

                    callbacks.onTradeResult(model);
                }
                break;
            }
        }
    }

}
