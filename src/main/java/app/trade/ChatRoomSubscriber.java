/*
 * Delivers presenter results to the view, chosen by mode: mode 0 passes a chat room result, mode 1
 * a tag list, and any other mode an enabled flag. Modes 0 and 1 forward only when the view
 * implements ServiceCallbacks; if it does not, the result is dropped without notice.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class ChatRoomSubscriber extends SimpleSubscriber {
    /**
     * Mode must match the type the upstream emits, because each branch casts the value without
     * checking it.
     */
    public final int mode;
    public final BasePresenter2 owner;

    public ChatRoomSubscriber(BarterPresenter owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (this.mode) {
            case 0:
                ChatRoomResult chatRoomResult = (ChatRoomResult) o;
                BasePresenter2 working = this.owner;
                // hideViewLoading runs before the result reaches the view.
                working.hideViewLoading();
                LoadingListener callback = working.view;
                if (callback instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) callback).onChatRoomResult(chatRoomResult);
                }
                break;
            case 1:
                List list = (List) o;
                // Unlike mode 0, this mode does not hide loading.
                LoadingListener callback2 = ((BarterPresenter) this.owner).view;
                if (callback2 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) callback2).onTagsReceived(list);
                }
                break;
            default:
                // This branch skips the instanceof check, so the owner must be a ProductPresenter
                // whose view implements ServiceCallbacks; otherwise a ClassCastException is
                // thrown.
                Boolean enabled = (Boolean) o;
                ((ServiceCallbacks) ((ProductPresenter) this.owner).view).onEnabledChanged(enabled);
                break;
        }
    }

    @Override
    public void onFailure(DexException e) {
        // Only mode 0 reacts to failure, calling hideViewLoading as on success; the other modes
        // ignore errors.
        switch (this.mode) {
            case 0:
                this.owner.hideViewLoading();
                break;
            default:
                break;
        }
    }
}
