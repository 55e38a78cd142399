/*
 * Subscriber shared by two presenters, with its kind fixed by the constructor that ran. The
 * ProductPresenter constructor sets kind 0 with no tag. The SyncPresenter constructor sets kind 1
 * and tags the subscriber "sdk_ask_trade". The view is reached only when it implements
 * ServiceCallbacks.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.SDKAskTradeNotice;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

public final class ChatAskTradeSubscriber extends SimpleSubscriber {

    // 0 delivers a chat room, 1 delivers an SDK trade request notice
    public final int kind;
    public final ChatRoomLoader target;

    public ChatAskTradeSubscriber(ProductPresenter productPresenter) {
        this.kind = 0;
        this.target = productPresenter;
    }

    public ChatAskTradeSubscriber(SyncPresenter syncPresenter) {
        super("sdk_ask_trade");
        this.kind = 1;
        this.target = syncPresenter;
    }

    @Override
    public final void onSuccess(Object chatRoom) {
        switch (this.kind) {
            case 0: {
                // Kind 0 updates the view without calling hideViewLoading first.
                LoadingListener listener = target.view;
                if (listener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) listener).onChatRoomUpdated((ChatRoom) chatRoom);
                }
                break;
            }
            case 1: {
                // This cast holds because kind 1 is set only by the SyncPresenter constructor,
                // which stores a SyncPresenter in target.
                SyncPresenter syncPresenter = (SyncPresenter) this.target;
                syncPresenter.hideViewLoading();
                LoadingListener listener1 = syncPresenter.view;
                if (listener1 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) listener1).onSDKAskTradeNotice((SDKAskTradeNotice) chatRoom);
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(DexException dex) {
        // Only kind 1 reports failures. A kind 0 failure ends here with no view callback and no
        // loading change.
        if (kind == 1) {
            ((SyncPresenter) target).hideViewLoading();
            LoadingListener listener = target.view;
            if (listener instanceof ServiceCallbacks) {
                ((ServiceCallbacks) listener).onDexError31(dex);
            }
        }
    }
}
