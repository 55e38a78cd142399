/*
 * Delivers one of two results to a presenter's view, chosen by kind. Kind 0 is account deletion
 * through an AccountPresenter, and kind 1 is the request tagged getNftFilterSelector through a
 * ProductPresenter. Both presenters are held as BarterPresenter, and the callbacks switch on kind
 * to cast the result.
 */
package app.account;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;
import app.trade2.ProductPresenter;

public final class DeleteAccountSubscriber extends SimpleSubscriber {

    /**
     * Fixed by the constructor: 0 with an AccountPresenter and 1 with a ProductPresenter.
     */
    public final int kind;
    public final BarterPresenter target;

    public DeleteAccountSubscriber(ProductPresenter presenter) {
        super("getNftFilterSelector");
        kind = 1;
        target = presenter;
    }

    public DeleteAccountSubscriber(AccountPresenter presenter) {
        super("deleteAccount");
        kind = 0;
        target = presenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (kind) {
            case 0:
                target.hideViewLoading();
                ((SecurityView) target.view).onDeleteAccountError(dexException);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // The DeleteInfo is not passed on, so the view only hears that deletion succeeded.
                DeleteInfo result2 = (DeleteInfo) result;
                target.hideViewLoading();
                ((SecurityView) target.view).onDeleteAccountSuccess();
                break;
            default:
                NftFilter result3 = (NftFilter) result;
                target.hideViewLoading();

                final LoadingListener loadingListener = target.view;
                // Only views that implement ServiceCallbacks receive the applied NftFilter.
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onNftFilterApplied(result3);
                }
                break;
        }
    }
}
