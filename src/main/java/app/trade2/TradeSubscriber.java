/*
 * Subscriber shared by four presenter calls; the kind selects the branch and the tag passed to the
 * superclass. Kind 1 is the wait-accept trade list, kind 2 more receipts, kind 3 the
 * exchange-product check, and 0 or any other value is trade input info. The presenter is stored as
 * a BarterPresenter and cast to ProductPresenter or BasePresenter2 in each branch, so the object
 * passed in must satisfy those casts.
 */
package app.trade2;

import android.util.Log;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.LocalNotifyType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;

import storage.AppContextHolder;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade.BasePresenter2;

public final class TradeSubscriber extends SimpleSubscriber {

    public final int kind;
    public final BarterPresenter presenter;

    public TradeSubscriber(ProductPresenter presenter, int kind) {
        // Any kind other than 1, 2 or 3 gets the prepareTradeInputInfo tag, matching the default
        // branch in onSuccess.
        super(kind == 1 ? "getWaitAcceptTradeList" : kind == 2 ? "findMoreReceipts" : kind == 3 ? "checkExchangeProductBeforeChoose" : "prepareTradeInputInfo");
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(DexException e) {
        // Kinds 0 and 1 do nothing on failure. Kind 2 calls showLoadingIndicator, the same call
        // its success branch makes. Kind 3 hides loading and reports the error only if the view
        // implements ServiceCallbacks.
        switch (kind) {
            case 2:
                ((ProductPresenter) presenter).showLoadingIndicator();
                break;
            case 3:
                ((BasePresenter2) presenter).hideViewLoading();
                if (((BasePresenter2) presenter).view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) ((BasePresenter2) presenter).view;
                    callbacks.onDexError4(e);
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object target) {
        switch (kind) {
            case 0:
                TradeInfo info = (TradeInfo) target;
                ((ProductPresenter) presenter).hideViewLoading();
                ((ServiceCallbacks) ((ProductPresenter) presenter).view).onTradeInfo(info);
                break;
            case 1:
                TradeSearchResult result = (TradeSearchResult) target;
                ((ProductPresenter) presenter).hideViewLoading();
                // An empty wait-accept list cancels the WAIT_ACCEPT local notification, while a
                // non-empty one leaves it in place. The view receives the result in both cases.
                if (result.getSize() == 0) {
                    LocalNotifyType type = LocalNotifyType.WAIT_ACCEPT;
                    Log.e("MemberModel", "解除-待接收物品推播 / Notify id為LocalNotifyType.WAIT_ACCEPT.getNotifyID() = " + type.getNotifyID());
                    LocalNotificationHelper.getInstance().cancelNotification(AppContextHolder.context, type.getNotifyID());
                } else {
                    Log.e("MemberModel", "待接收物品推播不解除，因為還有" + result.getSize() + "筆未接收");
                }
                ((ServiceCallbacks) ((ProductPresenter) presenter).view).onTradeSearched(result);
                break;
            case 2:
                // The receipt count is later passed on as a string; for example, 5 receipts
                // becomes "5".
                TransactionInfo transactionInfo = (TransactionInfo) target;
                ((ProductPresenter) presenter).showLoadingIndicator();
                ((ServiceCallbacks) ((ProductPresenter) presenter).view).onTransactionInfoUpdated(transactionInfo);
                ((ProductPresenter) presenter).updateEmptyState(String.valueOf(transactionInfo.getReceiptSize()));
                break;
            default:
                // Kind 3 and any unlisted kind end up here and expect a Product.
                Product product = (Product) target;
                ((BasePresenter2) presenter).hideViewLoading();
                // This branch reports only when the view implements ServiceCallbacks; kinds 0 to 2
                // cast the view without such a check.
                if (((BasePresenter2) presenter).view instanceof ServiceCallbacks) {
                    ServiceCallbacks callbacks = (ServiceCallbacks) ((BasePresenter2) presenter).view;
                    callbacks.onProductDeleted(product);
                }
                break;
        }
    }
}
