/*
 * Routes one result back to one of four callers, picked by the constructor and stored in kind.
 * Kind 0 serves an AccountPresenter's security-lock switch, 1 a ChatRoomLoader's chat room result,
 * 2 a ProductPresenter's store products, and 3 a WaitTradeListFragment refresh. Each callback
 * casts source back to the type its kind implies, so kind and source must agree. Presenter kinds
 * push results to the presenter's view, with an instanceof guard where the view type may differ.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.chat.ChatRoomResult;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.billing.LoadingListener;
import app.billing.StoreListener;
import app.listener.ServiceCallbacks;
import app.trade.BasePresenter2;
import app.trade.ChatRoomLoader;
import app.trade2.ProductPresenter;
import trade.list.WaitTradeListFragment;

public final class StoreInfoSubscriber extends SimpleSubscriber {
    public final int kind;
    /**
     * Held as Object because kind 3 stores a fragment, not a presenter.
     */
    public final Object source;

    public StoreInfoSubscriber(AccountPresenter presenter) {
        super("switchSecurityLock");
        kind = 0;
        source = presenter;
    }

    public StoreInfoSubscriber(WaitTradeListFragment fragment, String tag) {
        super(tag);
        kind = 3;
        source = fragment;
    }

    public StoreInfoSubscriber(ProductPresenter presenter) {
        super("getStoreInfo");
        kind = 2;
        source = presenter;
    }

    /**
     * Uses SimpleSubscriber's no-argument constructor, so this kind sets no tag.
     */
    public StoreInfoSubscriber(ChatRoomLoader presenter) {
        kind = 1;
        source = presenter;
    }

    @Override
    public void onFailure(DexException e) {
        // Kind 3 ignores failures. Kind 1 only calls hideViewLoading and shows no error.
        switch (kind) {
            // The switch error goes to the SecurityView without hiding the loading indicator,
            // unlike kinds 1 and 2.
            case 0:
                ((SecurityView) ((AccountPresenter) source).view).onSwitchSettingError(e);
                break;
            case 1:
                BasePresenter2 presenter = (ChatRoomLoader) source;
                presenter.hideViewLoading();
                break;
            case 2:
                presenter = (ProductPresenter) source;
                presenter.hideViewLoading();
                LoadingListener loadingListener = presenter.view;
                if (loadingListener instanceof StoreListener)
                    ((StoreListener) loadingListener).onPurchaseError(e);
                break;
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                SecuritySetting setting = (SecuritySetting) t;
                // Kind 0 updates the view directly, with no hideViewLoading call.
                BasePresenter2 presenter = (AccountPresenter) source;
                ((SecurityView) presenter.view).updateSecuritySetting(setting);
                break;
            case 1:
                ChatRoomResult result = (ChatRoomResult) t;
                presenter = (ChatRoomLoader) source;
                presenter.hideViewLoading();
                LoadingListener loadingListener = presenter.view;
                if (loadingListener instanceof ServiceCallbacks)
                    ((ServiceCallbacks) loadingListener).onChatRoomResult(result);
                break;
            case 2:
                List products = (List) t;
                presenter = (ProductPresenter) source;
                presenter.hideViewLoading();
                loadingListener = presenter.view;
                if (loadingListener instanceof StoreListener)
                    ((StoreListener) loadingListener).onProductsFetched(products);
                break;
            case 3:
                // The Long is cast but not read. The adapter is redrawn only when it exists and
                // holds at least one item, so a missing or empty list is left untouched.
                Long aLong = (Long) t;
                WaitTradeListFragment fragment = (WaitTradeListFragment) source;
                if (fragment.adapter != null && fragment.adapter.items != null && !fragment.adapter.items.isEmpty())
                    fragment.adapter.notifyDataSetChanged();
                break;
        }
    }
}
