/*
 * Routes the result of one of several presenter requests to the view, choosing the callback by the
 * type code fixed at construction. Type 0 handles an open-link result, type 1 a history clear,
 * type 2 personal info, and any other type a barter receipt. Each branch casts the presenter's
 * view to ServiceCallbacks, so types 0, 1 and 2 need the view to implement it; only the default
 * branch checks this first.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.PersonalInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.BarterPresenter;

public final class LinkSubscriber extends SimpleSubscriber {
    public final int type;
    public final BarterPresenter presenter;
    public LinkSubscriber(final ProductPresenter presenter, final int type) {
        // Type 1 is tagged "deleteAllSearchUserHistories" and every other type "openLink"; the
        // second constructor passes no tag at all.
        super(type == 1 ? "deleteAllSearchUserHistories" : "openLink");
        this.type = type;
        this.presenter = presenter;
    }
    public LinkSubscriber(final ProductPresenter presenter, final int type, final boolean flag) {
        super();
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(final DexException error) {
        // Only type 0 reacts to failure, by hiding loading and reporting the error; every other
        // type drops the failure here.
        switch (type) {
            case 0: {
                final ProductPresenter product = (ProductPresenter) presenter;
                product.hideViewLoading();
                ((ServiceCallbacks) product.view).onDexError35(error);
                break;
            }
            default: break;
        }
    }

    @Override
    public void onSuccess(final Object any) {
        switch (type) {
            case 0: {
                final OpenResult result = (OpenResult) any;
                final ProductPresenter product = (ProductPresenter) presenter;
                product.hideViewLoading();
                ((ServiceCallbacks) product.view).onOpenResult(result);
                break;
            }
            case 1:
                // The Boolean result must be non-null for the unboxing to work, and onCleared is
                // called only when it is true.
                if ((Boolean) any) {
                    ((ServiceCallbacks) ((ProductPresenter) presenter).view).onCleared();
                }
                break;
            case 2: {
                final PersonalInfo info = (PersonalInfo) any;
                ((ServiceCallbacks) ((ProductPresenter) presenter).view).onPersonalInfoLoaded(info);
                break;
            }
            default: {
                final BarterReceipt receipt = (BarterReceipt) any;
                final LoadingListener listener = presenter.view;
                if (listener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) listener).onBarterReceipt(receipt);
                }
                break;
            }
        }
    }
}
