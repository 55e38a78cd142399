/*
 * Delivers one result to one of three presenters, chosen by constructor and kept in kind. Kind 0
 * sends an updated ChatSetting to an AccountPresenter's SecurityView. Kind 1 shows a checked
 * product for a ProductPresenter. Kind 2 handles an ask-trade reply for any SyncPresenter. Only
 * kind 2 reacts to failures here; for kinds 0 and 1 the onFailure switch matches nothing.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.AskTradeNotice;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.exceptions.DexException;

import app.trade.BasePresenter2;
import app.trade.SyncPresenter;
import app.trade.TransferSocketBase;
import app.trade2.ProductPresenter;
import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;

public final class TradeSubscriber extends SimpleSubscriber {
    public final int kind;
    public final SyncPresenter target;

    /**
     * Uses the no-argument super constructor, so this kind sets no tag.
     */
    public TradeSubscriber(AccountPresenter presenter) {
        kind = 0;
        target = presenter;
    }

    public TradeSubscriber(ProductPresenter presenter) {
        super("checkAndUpdateSpecifyProduct");
        kind = 1;
        target = presenter;
    }

    @Override
    public void onFailure(DexException e) {
        switch (kind) {
            case 2:
                BasePresenter2 presenter = target;
                presenter.hideViewLoading();
                LoadingListener loadingListener = presenter.view;
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).onDexError36(e);
                break;
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                ChatSetting chatSetting = (ChatSetting) t;
                ((SecurityView) ((AccountPresenter) target).view).onChatSettingUpdated(chatSetting);
                break;
            case 1:
                Product product = (Product) t;
                // Kind 1 reads the view without calling hideViewLoading, and shows the product
                // only when the view implements ServiceCallbacks.
                BasePresenter2 presenter = (TransferSocketBase) target;
                LoadingListener loadingListener = presenter.view;
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).showProduct(product);
                break;
            case 2:
                AskTradeNotice notice = (AskTradeNotice) t;
                presenter = target;
                presenter.hideViewLoading();
                loadingListener = presenter.view;
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).onAskTradeNotice3(notice);
                break;
        }
    }

    /**
     * The overload is chosen by the argument's static type. An AccountPresenter or
     * ProductPresenter passed through a SyncPresenter variable lands here as kind 2, not as kind 0
     * or 1.
     */
    public TradeSubscriber(SyncPresenter presenter) {
        super("reply_ask_trade");
        kind = 2;
        target = presenter;
    }
}
