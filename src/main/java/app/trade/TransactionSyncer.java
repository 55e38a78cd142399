/*
 * Adds transaction sync to the billing presenter chain. checkTransactionAndSync marks the
 * TransactionInfo as started on the main thread, then builds a second Flowable from
 * TransactionSyncTask. That Flowable forwards each item to a TransactionSyncSubscriber, runs
 * TransactionSyncStepMapper on the computation scheduler, retries through ProductListRefresher and
 * delivers results to the same subscriber on the main thread. The query methods pass the API
 * response through TransactionResultMapper kind 2, then ReceiptSaver, then TradeRecordMapper.
 */
package app.trade;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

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
		// Starts from a single item, so onStart and then onSync each run once per call, on the
		// main thread.
		Flowable observed = Flowable.just(info).observeOn(AndroidSchedulers.mainThread());
		Consumer onStart = new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				TransactionInfo transactionInfo = (TransactionInfo) o;
				if (view instanceof ServiceCallbacks) {
					ServiceCallbacks listener = (ServiceCallbacks) view;
					listener.onCleared();
					listener.onStringReceived2(transactionInfo.getProgress());
				}
				// Set even when the view lacks ServiceCallbacks.
				transactionInfo.setSyncStatus(SyncStatus.START);
			}
		};
		Flowable started = new FlowableDoOnEach<>(
				observed, onStart, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
		Consumer onSync = new Consumer() {
			@Override
			public void accept(Object o) throws Exception {
				TransactionInfo transactionInfo = (TransactionInfo) o;
				// This one subscriber receives both the forwarded task items and the final results
				// of the chain.
				TransactionSyncSubscriber postSubscriber = new TransactionSyncSubscriber(TransactionSyncer.this);
				// Created anew for each call and handed only to this call's
				// TransactionSyncStepMapper.
				TransactionProcess transactionProcess = new TransactionProcess();
				Flowable created = Flowable.create(new TransactionSyncTask(transactionInfo), BackpressureStrategy.BUFFER)
						.observeOn(AndroidSchedulers.mainThread());
				Flowable forwarded = new FlowableDoOnEach<>(created,
						new TransactionInfoForwarder(postSubscriber), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
				Scheduler ioScheduler = Schedulers.computation();
				int bufferSize = Flowable.bufferSize();
				// The stream moves to ioScheduler before the mapper, so TransactionSyncStepMapper
				// runs off the view scheduler.
				Flowable synced = forwarded.observeOn(ioScheduler)
						.flatMap(new TransactionSyncStepMapper(TransactionSyncer.this, transactionProcess), false, bufferSize, bufferSize);
				Flowable checked = new FlowableDoOnEach<>(
						synced, new TransactionSyncCheck(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
				// Errors are handed to ProductListRefresher, whose returned stream controls
				// resubscription; subscribeOn makes TransactionSyncTask start on the computation
				// scheduler.
				new FlowableRetryWhen<>(checked, new ProductListRefresher(transactionInfo))
						.subscribeOn(ioScheduler)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(postSubscriber);
			}
		};
		// Subscribed with no handlers; the inner sync chain is subscribed separately inside
		// onSync, so this outer chain does not wait for it.
		new FlowableDoOnEach<>(started, onSync, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe();
	}

	/**
	 * 以交易資料的高度區間向伺服端查詢交易紀錄.
	 * <p/>
	 *
	 * @param info 交易資料.
	 * @return 查詢結果
	 */
	public final FlowableMap queryTransactionsByHeight(TransactionInfo info) {
		long height = info.getHeight();
		long newHeight = info.getNewHeight();
		Flowable queried = queryTransactions(
				QueryTransactionsBody.create(info.getUid(), height, newHeight));
		// TradeRecordMapper gets kind 2 and the same info for every mapped item.
		return new FlowableMap<>(queried, new TradeRecordMapper(2, info));
	}

	public final FlowableMap queryTransactions(QueryTransactionsBody body) {
		Flowable response = DexRetrofit.asApi(TransactionApi.class).queryTransactions(body);
		int bufferSize = Flowable.bufferSize();
		// Invalid responses become DexException -30 errors here; delayErrors is false, so the
		// first error ends the stream.
		Flowable mapped = response.flatMap(new TransactionResultMapper(this, 2), false, bufferSize, bufferSize);
		// ReceiptSaver is applied to each item the flatMap emits.
		return new FlowableMap<>(mapped, new ReceiptSaver());
	}
}
