/*
 * Routes a subscriber's result to the view of one of two presenters, chosen by index. The
 * AccountPresenter constructor fixes index 2. The ProductPresenter constructor takes the index and
 * names the request getSelfSubmitTradeList for 1 and getUserDetail otherwise. On success, 0
 * delivers a User, 1 a TradeSearchResult, and the default branch a ChatSetting to a SecurityView.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.DexException;

import app.account.AccountPresenter;
import app.account.SecurityView;
import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;
import app.trade.TransferSocketBase;

public final class UserSubscriber extends SimpleSubscriber {

    public final TransferSocketBase owner;
    public final int index;

    public UserSubscriber(AccountPresenter presenter) {
        super();
        owner = presenter;
        index = 2;//class target = AccountPresenter
    }

    public UserSubscriber(ProductPresenter presenter, int index) {
        super(index == 1 ? "getSelfSubmitTradeList" : "getUserDetail");
        this.index = index;
        owner = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        // The default branch casts owner to AccountPresenter, so it only works for instances made
        // with the AccountPresenter constructor. A ProductPresenter with an index other than 0 or
        // 1 throws ClassCastException there.
        switch (index) {
            case 0: {
                User user = (User) result;
                ProductPresenter presenter = (ProductPresenter) owner;
                // In each ProductPresenter branch, hideViewLoading runs before the view is cast and
                // used.
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onUserLoaded2(user);
                break;
            }
            case 1: {
                TradeSearchResult trades = (TradeSearchResult) result;
                ProductPresenter presenter = (ProductPresenter) owner;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onTradeSearched(trades);
                break;
            }
            default: {
                ChatSetting data = (ChatSetting) result;
                AccountPresenter presenter = (AccountPresenter) owner;
                ((SecurityView) presenter.view).onChatSettingUpdated(data);
                break;
            }
        }
    }

    @Override
    public void onFailure(DexException e) {
        // Only index 0 reacts to a failure. For indexes 1 and 2 the failure reaches no view, and
        // loading is not hidden here.
        switch (index) {
            case 0: {
                BasePresenter2 presenter = (ProductPresenter) owner;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError27(e);
                break;
            }
        }
    }
}
