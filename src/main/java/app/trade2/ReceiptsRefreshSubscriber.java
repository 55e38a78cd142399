/*
 * Delivers the outcome of a receipts refresh to the presenter's view: a TransactionInfo on
 * success, or the DexException on failure.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

public final class ReceiptsRefreshSubscriber extends SimpleSubscriber {
	public final ProductPresenter presenter;

	public ReceiptsRefreshSubscriber(ProductPresenter presenter) {
		super("refreshReceipts");
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o) {
		// The upstream must emit a TransactionInfo; any other type throws ClassCastException at
		// this cast. The view is read from the presenter on each call.
		TransactionInfo transactionInfo = (TransactionInfo) o;
		ServiceCallbacks view = (ServiceCallbacks) this.presenter.view;
		view.onTransactionInfo(transactionInfo);
	}

	@Override
	public void onFailure(DexException exc) {
		ServiceCallbacks productView = (ServiceCallbacks) this.presenter.view;
		productView.onDexError3(exc);
	}
}
