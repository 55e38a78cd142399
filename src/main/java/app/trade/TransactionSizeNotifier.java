/*
 * Runnable that reports a TransactionInfo's new transaction size to the presenter's view when that
 * view implements ServiceCallbacks.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

import app.listener.ServiceCallbacks;

public final class TransactionSizeNotifier implements Runnable {

	public final TransactionInfo info;

	public final SyncPresenter presenter;

	public TransactionSizeNotifier(SyncPresenter presenter, TransactionInfo info) {
		this.presenter = presenter;
		this.info = info;
	}

	@Override
	public final void run() {
		// The size is read when run executes, not when the notifier is built.
		if (presenter.view instanceof ServiceCallbacks) {
			((ServiceCallbacks) presenter.view).onTimestamp(info.getNewTransactionSize());
		}
	}
}
