/*
 * After a successful revoke call, the message given at construction is handed to the presenter's
 * view as updated when that view implements ServiceCallbacks; failures are left to
 * SimpleSubscriber.
 */
package app.trade;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.chat.Message;

/**
 * Subscriber that handles the revoke-message response.
 */
public final class MessageRevokeSubscriber extends SimpleSubscriber<Message> {

    public final Message message;
    public final ChatRoomLoader view;

    public MessageRevokeSubscriber(app.trade2.ProductPresenter view, Message message) {
        super("revokeMessage");
        this.view = view;
        this.message = message;
    }

    @Override
    public void onSuccess(Message message) {
        LoadingListener callbacks = view.view;
        if (callbacks instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callbacks).onMessageUpdated(this.message);
        }
    }
}
