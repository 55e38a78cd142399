/*
 * Runs before a delete and changes the caller's own message object to DELETING. The view hears
 * about it only when it implements ServiceCallbacks; otherwise the message is still marked.
 */
package trade;

import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.enums.MsgState;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import io.reactivex.functions.Consumer;

/**
 * Marks a message as being deleted and shows that state before the delete runs.
 */
public final class OnDeleteSubscribe implements Consumer<Message> {

    public final ProductPresenter presenter;

    public OnDeleteSubscribe(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Message message) throws Exception {
        // The state is set on the message passed in, not a copy.
        message.setState(MsgState.DELETING);
        if (presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) presenter.view).onMessageUpdated(message);
        }
    }
}
