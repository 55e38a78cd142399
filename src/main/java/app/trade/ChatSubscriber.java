/*
 * Routes one SimpleSubscriber result to a presenter's view according to mode, which the chosen
 * constructor fixes. Mode 0 pairs a ChatRoomLoader with loaded messages, mode 1 a SyncPresenter
 * with revoke-trade notices, and mode 2 a ProductPresenter with an Owner. Each constructor also
 * passes its own tag string to SimpleSubscriber.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.chat.MessagesResult;
import com.pelnomex.QPP.beans.comprehensive.SDKRevokeTradeNotice;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.OwnerCallbacks;
import app.listener.ServiceCallbacks;
import app.trade2.ListenerBase;
import app.trade2.ProductPresenter;

public final class ChatSubscriber extends SimpleSubscriber {
	
    public final ChatRoomLoader presenter;
    
    public final int mode;

    public ChatSubscriber(ChatRoomLoader presenter) {
        super("loadMoreMessages");
        mode = 0;
		this.presenter = presenter;
    }

    public ChatSubscriber(ProductPresenter presenter) {
        super("playNow");
        mode = 2;
		this.presenter = presenter;
    }
    
    public ChatSubscriber(SyncPresenter presenter) {
        super("NUMBER_205");
        mode = 1;
		this.presenter = presenter;
    }

	@Override
	public void onFailure(DexException e) {
		// Only mode 1 reports failures, through onDexError14; in modes 0 and 2 the error is not
		// passed to the view here.
		switch (mode) {
            case 0:
                break;
            case 1:
                SyncPresenter presenter = (SyncPresenter) this.presenter;
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onDexError14(e);
                    break;
                }
                break;
        }
    }
    
    @Override
    public final void onSuccess(Object p0) {
        // The cast of p0 in each branch must match the type of the mode's stream, or a
        // ClassCastException is thrown.
        switch (mode) {
            case 0:
                MessagesResult result = (MessagesResult) p0;
                LoadingListener view = presenter.view;
                if (view instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view).onMessagesResult(result);
                    break;
                }
                break;
            case 1:
                SDKRevokeTradeNotice notice = (SDKRevokeTradeNotice) p0;
                SyncPresenter presenter1 = (SyncPresenter) presenter;
                LoadingListener view1 = presenter1.view;
                if (view1 instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) view1).onSDKRevokeTradeNotice(notice);
                    break;
                }
                break;
            // Reached for mode 2. Unlike the other branches there is no instanceof check, so the
            // view must implement OwnerCallbacks; loading is hidden before the callback.
            default:
                Owner owner = (Owner) p0;
                BasePresenter2 presenter2 = (ListenerBase) presenter;
                presenter2.hideViewLoading();
                ((OwnerCallbacks) presenter2.view).onOwnerLoaded(owner);
                break;
        }
    }
}
