/*
 * Routes the result of one of two requests back to a presenter's view, chosen by kind. Kind 0
 * cancels an account deletion through an AccountPresenter, and kind 1 is the request tagged
 * requestOneTimeToken through any TransferSocketBase. The constructor fixes kind and target
 * together, and both callbacks switch on kind to cast the result and the view.
 */
package app.account;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import app.trade.TransferSocketBase;

public final class CancelDeleteAccountSubscriber extends SimpleSubscriber {

    /**
     * Either 0 or 1, set only by the constructors; it decides which branch each callback takes.
     */
    public final int kind;
    public final TransferSocketBase target;

    public CancelDeleteAccountSubscriber(TransferSocketBase target) {
        super("requestOneTimeToken");
        this.kind = 1;
        this.target = target;
    }

    public CancelDeleteAccountSubscriber(AccountPresenter presenter) {
        super("cancelDeleteAccount");
        kind = 0;
        target = presenter;
    }

    @Override
    public void onFailure(DexException dexException) {
        // Kind 0 requires the presenter's view to be a SecurityView, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                target.hideViewLoading();
                ((SecurityView) target.view).onCancelDeleteAccountError(dexException);
                break;
            default:
                // Kind 1 reads the view without calling hideViewLoading first.
                LoadingListener loadingListener = target.view;
                // Kind 1 reports only to views that implement ServiceCallbacks, and any other view
                // gets no callback.
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onDexError26(dexException);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0:
                // The DeleteInfo is cast but not passed on, so the view only learns that
                // cancellation succeeded.
                DeleteInfo deleteInfo = (DeleteInfo) result;
                target.hideViewLoading();
                final ServerHelper serverHelper = ServerHelper.getInstance();
                // The cached security code is emptied before onCancelDeleteAccountSuccess runs, so
                // anything the view does next sees an empty code.
                if (!TextUtils.isEmpty(serverHelper.securityCode)) {
                    serverHelper.securityCode = "";
                }

                ((SecurityView) target.view).onCancelDeleteAccountSuccess();
                break;
            default:
                // For kind 1 the result must be a String, which is forwarded unchanged.
                String result2 = (String) result;

                final LoadingListener loadingListener = target.view;
                if (loadingListener instanceof ServiceCallbacks) {
                    ((ServiceCallbacks) loadingListener).onStringReceived(result2);
                }
                break;
        }
    }
}
