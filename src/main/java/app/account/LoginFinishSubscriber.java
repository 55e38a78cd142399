/*
 * Routes the results of two requests, chosen by kind. Kind 0 finishes a login through an
 * AccountPresenter, and kind 1 is the request tagged finishMemberCardDisplay through a
 * ProductPresenter. Each callback hides loading first, then casts the target and its view to the
 * types that kind implies and calls the matching view method.
 */
package app.account;

import com.pelnomex.QPP.apis.response.fido.FidoAuthenticationResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;
import app.trade.TransferSocketBase;
import app.trade2.ProductPresenter;

public final class LoginFinishSubscriber extends SimpleSubscriber {

    /**
     * Either 0 or 1, set together with target by the constructor; it decides which casts in the
     * callbacks can succeed.
     */
    public final int kind;
    public final TransferSocketBase target;

    public LoginFinishSubscriber(AccountPresenter presenter) {
        super("loginFinish");
        kind = 0;
        target = presenter;
    }

    public LoginFinishSubscriber(ProductPresenter productPresenter) {
        super("finishMemberCardDisplay");
        kind = 1;
        target = productPresenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        switch (kind) {
            case 0:
                AccountPresenter p = (AccountPresenter) target;
                p.hideViewLoading();
                ((SecurityView) p.view).onLoginError(dexException);
                break;
            default:
                // Kind 1 casts the view to ServiceCallbacks with no instanceof check, so the
                // ProductPresenter's view must implement it.
                ProductPresenter p2 = (ProductPresenter) target;
                p2.hideViewLoading();
                ((ServiceCallbacks) p2.view).onDexError59(dexException);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // The authentication response is cast but not forwarded, so the view only hears
                // that login succeeded.
                FidoAuthenticationResponse response = (FidoAuthenticationResponse) result;
                AccountPresenter p = (AccountPresenter) target;
                p.hideViewLoading();
                ((SecurityView) p.view).onLoginSuccess();
                break;
            default:
                Product result2 = (Product) result;
                ProductPresenter p2 = (ProductPresenter) target;
                p2.hideViewLoading();
                ((ServiceCallbacks) p2.view).onProductLoaded(result2);
                break;
        }
    }
}
