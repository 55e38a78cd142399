/*
 * Delivers one of two results to a presenter's view, chosen by constructor. Built from a
 * ProductPresenter, it registers under the name sendMessage, sets mode 0 and passes the returned
 * Message to the view. Built from a BarterPresenter, it uses the no-argument super constructor,
 * sets mode 1 and passes the returned product list on as suggestions; both check the view for
 * ServiceCallbacks first.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.chat.Message;

import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

import java.util.List;

public final class SendMessageSubscriber extends SimpleSubscriber {
    public final ChatRoomLoader holder;
    public final int mode;

    public SendMessageSubscriber(ProductPresenter holder) {
        super("sendMessage");
        this.mode = 0;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            case 0:
                Message chatMessage = (Message) value;
                if (holder.view instanceof ServiceCallbacks)
                    ((ServiceCallbacks) holder.view).onMessageReceived(chatMessage);
                break;
            default:
                List products = (List) value;
                if (((BarterPresenter) holder).view instanceof ServiceCallbacks)
                    ((ServiceCallbacks) ((BarterPresenter) holder).view).onSuggestionsLoaded(products);
                break;
        }
    }

    public SendMessageSubscriber(BarterPresenter holder) {
        super();
        this.mode = 1;
        this.holder = holder;
    }
}
