/*
 * Receives the outcome of either external-login verification, for a TransferSocketBase, or
 * punch-ticket cancellation, for a SyncPresenter. The constructor chooses which, and also gives
 * SimpleSubscriber the matching tag. Success forwards the ExternalLogin or PunchTicketNotice to
 * the view. The external-login failure path wraps the DexException's error code in an
 * ExternalLoginException, while a cancellation failure passes the DexException on unchanged.
 */
package app.trade;

import app.billing.LoadingListener;
import app.listener.ServiceCallbacks;
import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.ExternalLogin;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExternalLoginException;

/**
 * 検證登入
 */
public final class VerifyLoginSubscriber extends SimpleSubscriber {
    /**
     * Held as Object because its type follows mode; both fields are final and set only by the
     * constructors, to mode 0 or 1.
     */
    public final Object target;
    public final int mode;

    public VerifyLoginSubscriber(TransferSocketBase presenter) {
        super("verifyExternalLogin");
        this.target = presenter;
        mode = 0;
    }

    public VerifyLoginSubscriber(SyncPresenter presenter) {
        super("cancel_punch_Ticket");
        this.target = presenter;
        mode = 1;
    }

    @Override
    public void onSuccess(Object result) {
        // Mode 0 casts the result to ExternalLogin. Any other mode is treated as SyncPresenter
        // with a PunchTicketNotice.
        switch (mode) {
            case 0: // TransferSocketBase
                onExternalLoginSuccess(((TransferSocketBase) target), (ExternalLogin) result);
                break;
            default: // SyncPresenter
                onCancelPunchTicket((SyncPresenter) target, (PunchTicketNotice) result);
                break;
        }
    }

    @Override
    public void onFailure(DexException e) {
        // Both modes report failures to their view.
        switch (mode) {
            case 0: // TransferSocketBase
                onExternalLoginFailed(((TransferSocketBase) target), e);
                break;
            // Mode 1 is matched explicitly here, while onSuccess reaches it through default; only
            // modes 0 and 1 are ever set, so the default branch below is never taken.
            case 1: // SyncPresenter
                onCancelPunchTicketFailed(((SyncPresenter) target), e);
                break;
            default:
                break;
        }
    }

    /**
     * Each handler calls hideViewLoading before reading view. Only a view that implements
     * ServiceCallbacks is notified; any other view gets nothing.
     */
    private void onExternalLoginSuccess(TransferSocketBase presenter, ExternalLogin response) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onExternalLogin2(response);
        }
    }

    private void onCancelPunchTicket(SyncPresenter presenter, PunchTicketNotice notice) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onPunchTicketNotice3(notice);
        }
    }

    private void onExternalLoginFailed(TransferSocketBase presenter, DexException exception) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onExternalLoginError(ExternalLoginException.create(null, exception.getErrorCode()));
        }
    }

    /**
     * Cancellation failures reach the view through onDexError2.
     */
    private void onCancelPunchTicketFailed(SyncPresenter presenter, DexException exception) {
        presenter.hideViewLoading();
        LoadingListener view = presenter.view;
        if (view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) view).onDexError2(exception);
        }
    }
}
