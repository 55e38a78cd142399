/*
 * Decides whether transaction info may be emitted. An inventory sync already running gives error
 * -99998, and a non-initial run emits info at once. An initial run copies the stored height into
 * info and proceeds only once three seconds have passed since startTime, saving info and
 * requesting a sync before it emits. Every path either emits once and completes, or errors once.
 */
package app.trade2;

import android.util.Log;

import app.result.ResultHelper;
import app.trade.SyncPresenter;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class InitialSyncEmitter implements FlowableOnSubscribe<TransactionInfo> {
    public final ConnectionModel owner;

    public final boolean isInitial;
    public final TransactionInfo info;
    public final long startTime;

    public InitialSyncEmitter(ConnectionModel owner, boolean isInitial, TransactionInfo info, long startTime) {
        this.owner = owner;
        this.isInitial = isInitial;
        this.info = info;
        this.startTime = startTime;
    }

    @Override
    public final void subscribe(FlowableEmitter<TransactionInfo> emitter) throws Exception {
        ServerHelper serverHelper = ServerHelper.getInstance();
        // Boolean.TRUE.equals treats a missing map entry, which reads as null, as not syncing.
        if (Boolean.TRUE.equals(serverHelper.syncStates.get(ServerHelper.SyncType.INVENTORY))) {
            ResultHelper.emitError(-99998, emitter);
            return;
        } else if (isInitial) {
            // first login: take over the stored inventory height, trigger the sync only once the wait time has passed
            TransactionInfo frozen = DataBase.edit().getTransactionInfo();
            Log.e("ConnectionModel", "初次登入帳號-等待protocol 212 完成，此時 <同步中的> 背包高度為 " + frozen.getHeight() + " 上次刪除高度為 " + frozen.getLastDeleteHeight());
            // info is changed here even when the wait check below fails and an error is emitted.
            info.setHeight(frozen.getHeight());
            Log.e("ConnectionModel", "初次登入帳號-等待protocol 212 完成，更新後的背包高度為 " + info.getHeight() + " 上次刪除高度為 " + info.getLastDeleteHeight());
            long delayTime = 3000;
            // abs keeps the elapsed time non-negative if the clock moved back. For example, with
            // startTime 10000 and now 12500 the gap is 2500, under 3000, so an error is emitted;
            // with now 13100 the gap is 3100, so the run proceeds.
            if (Math.abs(System.currentTimeMillis() - startTime) >= delayTime) {
                Log.e("ConnectionModel", "初次登入帳號-模擬等待" + delayTime + "毫秒-結束，著手主動觸發protocol 210 同步處理");
                // The record is written before requestInventorySync is called and before info is
                // emitted.
                DataBase.edit().writeOrUpdateTransactionInfo(info);
                SyncPresenter.requestInventorySync(0L);
                emitter.onNext(info);
                emitter.onComplete();
            } else {
                ResultHelper.emitError(-99998, emitter);
            }
            return;
        } else {
            emitter.onNext(info);
            emitter.onComplete();
        }
    }
}
