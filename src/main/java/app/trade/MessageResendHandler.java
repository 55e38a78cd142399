/*
 * Flags a message for resending by setting its state to SENDING and its resend flag, then hands it
 * to the presenter's view as a received message when that view implements ServiceCallbacks.
 */
package app.trade;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import app.listener.ServiceCallbacks;
import app.billing.LoadingListener;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgState;

/**
 * Marks an unsent message as resending and notifies the presenter's view.
 */
public final class MessageResendHandler implements Consumer<Message> {

    public final ChatRoomLoader view;

    public MessageResendHandler(app.trade2.ProductPresenter view) {
        this.view = view;
    }

    @Override
    public void accept(@NonNull Message message) throws Exception {
        // The message is changed in place before the view is notified, so the view sees the new
        // state.
        message.setState(MsgState.SENDING);
        message.setResend(true);
        LoadingListener callbacks = view.view;
        if (callbacks instanceof ServiceCallbacks) {
            ((ServiceCallbacks) callbacks).onMessageReceived(message);
        }
    }
}
