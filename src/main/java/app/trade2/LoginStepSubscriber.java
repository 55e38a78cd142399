/*
 * One subscriber class serves four request outcomes, chosen by kind. The AccountPresenter
 * constructor fixes kind to 3, and the ProductPresenter constructor takes kind from the caller.
 * Both onSuccess and onFailure switch on kind and cast the presenter, and on success the result,
 * to the type that branch expects. Each branch hides the loading indicator and then calls the
 * matching view callback.
 */
package app.trade2;

import app.account.AccountPresenter;
import app.account.SecurityView;
import com.pelnomex.QPP.apis.beans.FidoRegisterData;
import com.pelnomex.QPP.apis.response.fido.BeginResponse;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.exceptions.DexException;
import app.listener.ServiceCallbacks;
import app.trade.TransferSocketBase;

public final class LoginStepSubscriber extends SimpleSubscriber {

    /**
     * Selects the branch in both callbacks. Kinds 0, 1 and 2 need a ProductPresenter, and any
     * other value (3 from the account constructor) reaches the default branch, which needs an
     * AccountPresenter.
     */
    public final int kind;
    /**
     * Held as the shared base type and cast down in every branch, so the object passed in must
     * match the kind.
     */
    public final TransferSocketBase presenter;

    public LoginStepSubscriber(AccountPresenter presenter) {
        super("loginBegin");
        // 3 matches no numbered case, so both callbacks take the default branch, which is the only
        // one that casts to AccountPresenter.
        this.kind = 3;
        this.presenter = presenter;
    }

    /**
     * Callers must pass 0, 1 or 2 here. Any other kind sends a ProductPresenter into the default
     * branch, where the AccountPresenter cast fails.
     */
    public LoginStepSubscriber(ProductPresenter presenter, int kind) {
        // Tag choice: 1 gives sendSms, 2 gives getSketchInfo, and any other value, including 0,
        // gives requireFetchIdentifyCard.
        super(kind == 1 ? "sendSms" : (kind == 2 ? "getSketchInfo" : "requireFetchIdentifyCard"));
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 1: {
                FidoRegisterData data = (FidoRegisterData) o;
                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                ((ServiceCallbacks) pp.view).onFidoRegistered(data);
                break;
            }
            case 2: {
                Sketch sketch = (Sketch) o;

                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                ((ServiceCallbacks) pp.view).onSketchLoaded(sketch);
                break;
            }
            case 0: {
                Product product = (Product) o;

                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                // Case 0 is the only branch with two view calls: the updated product first, then
                // onReset.
                ServiceCallbacks view = (ServiceCallbacks) pp.view;
                view.onProductUpdated(product);
                view.onReset();
                break;
            }
            default: {
                BeginResponse response = (BeginResponse) o;
                AccountPresenter ap = (AccountPresenter) presenter;
                ap.hideViewLoading();
                ((SecurityView) ap.view).onPublicKeyReceived(response.getPublicKey());
                break;
            }
        }
    }

    @Override
    public final void onFailure(DexException exception) {
        // Failure branches mirror success: hideViewLoading first, then the matching error callback.
        switch (kind) {
            case 1: {
                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                ((ServiceCallbacks) pp.view).onDexError43(exception);
                break;
            }
            case 2: {
                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                ((ServiceCallbacks) pp.view).onDexError38(exception);
                break;
            }
            case 0: {
                ProductPresenter pp = (ProductPresenter) presenter;
                pp.hideViewLoading();
                ((ServiceCallbacks) pp.view).onDexError29(exception);
                break;
            }
            default: {
                AccountPresenter ap = (AccountPresenter) presenter;
                ap.hideViewLoading();
                ((SecurityView) ap.view).onLoginBeginError(exception);
                break;
            }
        }
    }
}
