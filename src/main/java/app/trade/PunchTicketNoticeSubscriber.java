/*
 * Subscriber tagged notify_choose_vouchers that ends a punch ticket notice flow on a
 * SyncPresenter. A success hands the notice to the view's onPunchTicketNotice2 and a failure hands
 * the exception to onDexError52, each only if the view implements ServiceCallbacks.
 */
package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

/**
 * Delivers the punch ticket notice result to the view. Both paths call hideViewLoading before
 * checking the view.
 */
public final class PunchTicketNoticeSubscriber extends SimpleSubscriber<PunchTicketNotice> {
    public final SyncPresenter presenter;
    public PunchTicketNoticeSubscriber(SyncPresenter presenter) {
        super("notify_choose_vouchers");
        this.presenter = presenter;
    }
    @Override
    public void onFailure(DexException exception) {
        presenter.hideViewLoading();
        // Views without ServiceCallbacks get no error at all; only the loading state changes.
        if (presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) presenter.view).onDexError52(exception);
        }
    }
    @Override
    public void onSuccess(PunchTicketNotice punchTicketNotice) {
        presenter.hideViewLoading();
        if (presenter.view instanceof ServiceCallbacks) {
            ((ServiceCallbacks) presenter.view).onPunchTicketNotice2(punchTicketNotice);
        }
    }
}
