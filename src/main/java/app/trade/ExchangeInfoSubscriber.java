/*
 * Subscriber tagged "getExchangeInfo" that hides the owner's loading state and then passes the
 * exchange info or the error to the view when it implements ServiceCallbacks.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExchangeException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade2.ProductPresenter;

public final class ExchangeInfoSubscriber extends SimpleSubscriber {

    /**
     * Used only to build an ExchangeException when a failure does not arrive as one already.
     */
    public final ExchangeAuthorityResult authorityResult;
    public final TransactionSyncer owner;

    public ExchangeInfoSubscriber(ProductPresenter productPresenter, ExchangeAuthorityResult result) {
        super("getExchangeInfo");
        owner = productPresenter;
        authorityResult = result;
    }

    @Override
    public final void onSuccess(Object o) {
        ExchangeInfo exchangeInfo = (ExchangeInfo) o;
        // hideViewLoading runs before the view is read on both paths.
        owner.hideViewLoading();
        LoadingListener listener = owner.view;
        if (listener instanceof ServiceCallbacks) {
            ((ServiceCallbacks) listener).onExchangeInfo(exchangeInfo);
        }
    }

    @Override
    public final void onFailure(DexException e) {
        owner.hideViewLoading();
        ExchangeException exchangeException;
        // The view always receives an ExchangeException. One that is already that type passes
        // through. Any other DexException is wrapped using the authority result from construction
        // and the original error code, so the error handler sees one exception type.
        if (e instanceof ExchangeException) {
            exchangeException = (ExchangeException) e;
        } else {
            exchangeException = ExchangeException.create(authorityResult, e.getErrorCode());
        }

        LoadingListener listener = owner.view;
        if (listener instanceof ServiceCallbacks) {
            ((ServiceCallbacks) listener).onExchangeError(exchangeException);
        }
    }
}
