package app.trade;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.TransactionApi;
import com.pelnomex.QPP.apis.request.transactions.QueryTransactionsBody;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.SyncStatus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;

import app.listener.ServiceCallbacks;

public abstract class TransactionSyncer<Listener> extends BillingPurchaseHandler<Listener> {

	public final void checkTransactionAndSync(TransactionInfo info) {
		DexRetrofit.addIgnoreDisposable("checkTransactionAndSync");
		// Info is emitted on the same scheduler runOnMainThread uses, so view callbacks below run
		// there.
		FlowableObserveOn observed = db.e_2.h(info).j(eb.a_2.a());
		gb.g_2 onStart = new gb.g_2() {
			@Override
			public void accept(Object o) throws Exception {
				TransactionInfo transactionInfo = (TransactionInfo) o;
				if (view instanceof ServiceCallbacks) {
					ServiceCallbacks listener = (ServiceCallbacks) view;
					listener.onCleared();
					listener.onStringReceived(transactionInfo.getProgress());
				}
				// START is set after the view callbacks.
				transactionInfo.setSyncStatus(SyncStatus.START);
			}
		};
		io.reactivex.internal.operators.flowable.g_2 started = new io.reactivex.internal.operators.flowable.g_2<>(
				observed, onStart, Functions.d, Functions.c);
		gb.g_2 onSync = new gb.g_2() {
			@Override
			public void accept(Object o) throws Exception {
				TransactionInfo transactionInfo = (TransactionInfo) o;
				// postSubscriber receives both the forwarded info and the final result.
				SyncSubscriber postSubscriber = new SyncSubscriber(this);
				TransactionProcess transactionProcess = new TransactionProcess();
				FlowableObserveOn created = db.e_2.a(new TransactionSyncTask(transactionInfo), BackpressureStrategy.BUFFER)
						.j(eb.a_2.a());
				db.e_2 forwarded = new io.reactivex.internal.operators.flowable.g_2<>(created,
						new TransactionInfoForwarder(postSubscriber), Functions.d, Functions.c);
				db.u_2 ioScheduler = lb.a_2.b;
				int bufferSize = db.e_2.a_5;
				// The stream moves to ioScheduler before the mapper, so TransactionSyncMapper2
				// runs off the view scheduler.
				db.e_2 synced = forwarded.j(ioScheduler)
						.f(new TransactionSyncMapper2(TransactionSyncer.this, transactionProcess), false, bufferSize, bufferSize);
				io.reactivex.internal.operators.flowable.g_2 checked = new io.reactivex.internal.operators.flowable.g_2<>(
						synced, new TransactionSyncCheck(), Functions.d, Functions.c);
				// ProductListRefresher decides retries. The result returns to the view scheduler
				// before postSubscriber.
				new FlowableRetryWhen<>(checked, new ProductListRefresher(transactionInfo))
						.o(ioScheduler)
						.j(eb.a_2.a())
						.m(postSubscriber);
			}
		};
		// Nothing runs until this subscribe. It takes no subscriber, so output reaches the view
		// only through the callbacks above.
		new io.reactivex.internal.operators.flowable.g_2<>(started, onSync, Functions.d, Functions.c).l();
	}

	/**
	 * 以交易資料的高度區間向伺服端查詢交易紀錄.
	 * <p/>
	 *
	 * @param info 交易資料.
	 * @return 查詢結果
	 */
	public final io.reactivex.internal.operators.flowable.o_2 queryTransactionsByHeight(TransactionInfo info) {
		// Queries the range from height to newHeight for the uid in info.
		long height = info.getHeight();
		long newHeight = info.getNewHeight();
		io.reactivex.internal.operators.flowable.o_2 queried = queryTransactions(
				QueryTransactionsBody.create(info.getUid(), height, newHeight));
		return new io.reactivex.internal.operators.flowable.o_2<>(queried, new TradeRecordMapper(2, info));
	}

	public final io.reactivex.internal.operators.flowable.o_2 queryTransactions(QueryTransactionsBody body) {
		db.e_2 response = DexRetrofit.asApi(TransactionApi.class).queryTransactions(body);
		int bufferSize = db.e_2.a_5;
		// Kind 2 routes responses to the TransactionSyncer branch, where invalid responses become
		// DexException -30.
		db.e_2 mapped = response.f(new TransactionResultMapper(this, 2), false, bufferSize, bufferSize);
		return new io.reactivex.internal.operators.flowable.o_2<>(mapped, new ReceiptSaver());
	}
}
