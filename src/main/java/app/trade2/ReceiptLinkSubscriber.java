/*
 * Delivers either an open-link result (kind 0) or a receipt (any other kind) to the presenter's
 * view, hiding the loading indicator before the callback. Only kind 0 reports failures to the
 * view.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.exceptions.DexException;

import app.listener.ServiceCallbacks;

public final class ReceiptLinkSubscriber extends SimpleSubscriber {

    public final int kind;
    public final ProductPresenter presenter;

    public ReceiptLinkSubscriber(ProductPresenter presenter, int kind) {
        // Tag choice: 1 gives getReceiptDetail, and any other value, including 0, gives openLink.
        super(kind == 1 ? "getReceiptDetail" : "openLink");
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(DexException exception) {
        switch (kind) {
            case 0:
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onDexError35(exception);
                return;
            // Errors for non-zero kinds are dropped, and hideViewLoading is not called on this
            // path.
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                OpenResult result = (OpenResult) o;
                // Every branch calls hideViewLoading before calling the view.
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onOpenResult(result);
                return;
            }
            default: {
                // Every kind except 0 must emit a Receipt, or this cast throws.
                Receipt receipt = (Receipt) o;
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onReceiptLoaded(receipt);
                return;
            }
        }
    }
}
