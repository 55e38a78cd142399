package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.notice.NoticeSelectResponse;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

import app.listener.ServiceCallbacks;

/**
 * The source type depends on the use: a ProductPresenter for accept and a NoticeSelectResponse for
 * apply. Any other type fails its cast.
 */
public final class TransactionNotifier implements Consumer, Function {
	
	public final Object source;
	
	public TransactionNotifier(Object source) {
		this.source = source;
	}
	
	@Override
	public void accept(final Object obj) throws Exception {
		final TransactionInfo info = (TransactionInfo) obj;
		final ProductPresenter productPresenter = (ProductPresenter) source;
		// When the info has disappeared, the view is cleared and shown the progress before it
		// receives the info.
		if (info.hasDisappear()) {
			((ServiceCallbacks) productPresenter.view).onCleared();
			((ServiceCallbacks) productPresenter.view).onStringReceived2(info.getProgress());
		}
		((ServiceCallbacks) productPresenter.view).onTransactionInfo(info);
	}
	
	@Override
	public Object apply(final Object obj) throws Exception {
		return ((NoticeSelectResponse) source).getNoticeArray();
	}
}
