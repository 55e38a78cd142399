/*
 * Serves both as a flowable source and as a mapper chosen by index. As a source it marks
 * notifications read in the database and emits the same NotificationInfo. Index 0 takes a
 * logged-in Owner and returns a Flowable that runs the initial sync through InitialSyncEmitter,
 * resubscribes under a RetryWithDelay policy, and maps each result with TransactionOwnerMapper.
 * Any other index ignores the incoming response and returns the stored details for the held
 * processing chains. OwnerChainMapper's default branch builds it this way, passing its chain list
 * with index 1.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.raltarex.retrofit.RetryWithDelay;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;

import app.trade.SyncPresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import com.pelnomex.QPP.beans.nfts.ProcessingChain;

import java.util.List;

/**
 * The index picks the apply branch: 0 expects an Owner input with a ConnectionModel value, others a
 * SuccessResponse with a List of ProcessingChain value. subscribe expects a NotificationInfo value.
 */
public final class AccountSyncHandler implements Function, FlowableOnSubscribe {
    public final Object value;
    public final int index;

    public AccountSyncHandler(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        NotificationInfo notify = (NotificationInfo) this.value;
        // A null value writes and emits nothing, so no onNext or onComplete reaches the emitter.
        if (notify != null) {
            DataBase.edit().writeOrUpdateAllNotificationsRead(notify);
            emitter.onNext(notify);
            emitter.onComplete();
        }
    }

    @Override
    public Object apply(Object o) {
        switch (index) {
            case 0: {
                Owner owner = (Owner) o;
                ConnectionModel presenter = (ConnectionModel) value;
                TransactionInfo transactionInfo = owner.getTransactionInfo();
                // Throws NullPointerException here when the held presenter is null, before any
                // database write or sync request.
                presenter.getClass();
                // Captured once before the branch and handed to the single InitialSyncEmitter, so
                // every resubscription by the retry sees the same start time.
                long time = System.currentTimeMillis();
                // A real height of 0 marks a first login. In that case the transaction info is not
                // written and no inventory sync is requested here, and the flag is also passed to
                // InitialSyncEmitter.
                boolean firstTimeLogin = transactionInfo.getRealHeight() == 0;
                if (firstTimeLogin) {
                    Log.e("ConnectionModel", "新註冊帳號 protocol，server 會先打212物品過來，需等212處理完成，才能進行210同步");
                } else {
                    Log.e("ConnectionModel", "非初次登入帳號，主動打 210 進行同步");
                    DataBase.edit().writeOrUpdateTransactionInfo(transactionInfo);
                    SyncPresenter.requestInventorySync(0L);
                }

                Flowable normal = Flowable.create(new InitialSyncEmitter(presenter, firstTimeLogin, transactionInfo, time), BackpressureStrategy.BUFFER);
                Flowable subscribed = new FlowableRetryWhen<>(normal, new RetryWithDelay(15, 2000))
                        .subscribeOn(Schedulers.trampoline());
                return new FlowableMap<>(subscribed,
                        new TransactionOwnerMapper(owner, 0));
            }
            default: {
                SuccessResponse response = (SuccessResponse) o;
                return DataBase.edit().getProcessingChainsWithDetails((List<ProcessingChain>) value);
            }
        }
    }
}
