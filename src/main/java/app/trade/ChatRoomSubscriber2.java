/*
 * Receives the outcome of one of three requests and handles it according to the constructor that
 * was used. Each constructor also gives SimpleSubscriber a fixed tag string. A ChatRoom target
 * reacts only to success, by broadcasting a DELETE_ROOM_MESSAGES change for that room through
 * SyncBroadcastManager with the application context. The two presenter targets hide their loading
 * indicator and forward either the CheckBarterResult or AskTradeNotice, or the DexException, to a
 * ServiceCallbacks view.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.state.SyncBroadcastManager;
import app.trade2.ProductPresenter;
import storage.AppContextHolder;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.enums.RoomChangedType;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Mode 0 means target is a ChatRoom, mode 1 a ProductPresenter, and mode 2 a SyncPresenter. Both
 * switches cast target by mode.
 */
public final class ChatRoomSubscriber2 extends SimpleSubscriber {
    /**
     * Both fields are final, so one instance always serves a single target in a single mode.
     */
    public final Object target;
    public final int mode;

    public ChatRoomSubscriber2(ChatRoom room) {
        super("deleteChatRoomMessages");
        this.target = room;
        mode = 0;
    }

    public ChatRoomSubscriber2(ProductPresenter presenter) {
        super("checkBarterBeforeExchange");
        this.target = presenter;
        mode = 1;
    }

    public ChatRoomSubscriber2(SyncPresenter presenter) {
        super("ask_trade");
        this.target = presenter;
        mode = 2;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: // ChatRoom
                // The broadcast uses the application context from AppContextHolder, so it does not
                // depend on any presenter or view.
                SyncBroadcastManager.getInstance().sendChatRoomChanged(AppContextHolder.context, ((ChatRoom) target), RoomChangedType.DELETE_ROOM_MESSAGES);
                break;
            case 1: // ProductPresenter
                // In this mode the result must be a CheckBarterResult; any other type fails the
                // cast with ClassCastException.
                onBarterChecked((BarterPresenter) target, (CheckBarterResult) result);
                break;
            // The default branch stands for mode 2, and the result must be an AskTradeNotice.
            default: // SyncPresenter
                onAskTradeSuccess((SyncPresenter) target, (AskTradeNotice) result);
                break;
        }
    }

    @Override
    public void onFailure(DexException e) {
        // A ChatRoom target ignores failures: mode 0 falls through to default, so nothing is
        // broadcast and no view is told.
        switch (mode) {
            case 1: // ProductPresenter
                onBarterCheckFailed((BarterPresenter) target, e);
                break;
            case 2: // SyncPresenter
                onAskTradeFailed((SyncPresenter) target, e);
                break;
            default:
                break;
        }
    }

    /**
     * Every handler calls hideViewLoading before reading view. A view that does not implement
     * ServiceCallbacks is silently skipped.
     */
    private void onAskTradeSuccess(SyncPresenter presenter, AskTradeNotice notice) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onAskTradeNotice(notice);
        }
    }

    /**
     * A failed ask-trade reaches the view through onDexError22, which is separate from the barter
     * error callback below.
     */
    private void onAskTradeFailed(SyncPresenter presenter, DexException exception) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError22(exception);
        }
    }

    /**
     * The barter handlers follow the same pattern as the ask-trade ones but call onBarterChecked
     * and onDexError49 on the view.
     */
    private void onBarterChecked(BarterPresenter presenter, CheckBarterResult result) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onBarterChecked(result);
        }
    }

    private void onBarterCheckFailed(BarterPresenter presenter, DexException exception) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError49(exception);
        }
    }

}
