/*
 * Subscriber shared by two presenter calls, told apart by the kind its constructor sets: kind 0
 * (tag deleteIdentifyCardPhoto) carries a PublicationInfo, and kind 1 (tag checkTradeInputTarget)
 * carries a Target. Every path hides the loading view first and then reports to the presenter's
 * view, which is cast to ServiceCallbacks.
 */
package app.trade2;

import com.pelnomex.QPP.apis.response.item.ItemDeleteIndividualImageResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.InputTargetException;

import app.listener.ServiceCallbacks;

public final class TradeInputSubscriber extends SimpleSubscriber {

    public final int kind;
    public final ProductPresenter presenter;
    /**
     * Holds a PublicationInfo for kind 0 and a Target for kind 1, and each branch casts it to
     * match.
     */
    public final Object target;

    public TradeInputSubscriber(ProductPresenter presenter, PublicationInfo info) {
        super("deleteIdentifyCardPhoto");
        this.kind = 0;
        this.presenter = presenter;
        this.target = info;
    }

    @Override
    public final void onFailure(DexException e) {
        // Kind 0 replaces the incoming error with a fixed DexException(-31); kind 1 wraps the
        // original error code in an InputTargetException for its target.
        switch (kind) {
            case 0:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError54(new DexException(-31));
                break;
            default:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onInputTargetError(InputTargetException.create((Target) target, e.getErrorCode()));
                break;
        }
    }

    @Override
    public final void onSuccess(Object target) {
        switch (kind) {
            case 0:
                // The delete response's content is not read. On success the view is sent the
                // stored PublicationInfo again and the flag is raised with true.
                ItemDeleteIndividualImageResponse response = (ItemDeleteIndividualImageResponse) target;
                presenter.hideViewLoading();
                ServiceCallbacks callbacks = (ServiceCallbacks) presenter.view;
                callbacks.onPublicationInfo((PublicationInfo) this.target);
                callbacks.onFlagChanged2(true);
                break;
            default:
                InputTargetResult result = (InputTargetResult) target;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onInputTargetResult(result);
                break;
        }
    }

    /**
     * Kind 1 constructor. Any kind other than 0 takes the default branches.
     */
    public TradeInputSubscriber(ProductPresenter presenter, Target target) {
        super("checkTradeInputTarget");
        this.kind = 1;
        this.presenter = presenter;
        this.target = target;
    }
}
