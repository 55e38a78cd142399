/*
 * Marks a TransactionInfo as PRE_VIEW and returns the same instance, logging at error level.
 * TransactionSyncSubscriber passes PRE_VIEW infos to the view whole.
 */
package app.trade;

import android.util.Log;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.SyncStatus;

import io.reactivex.functions.Function;

public final class TransactionStatusMapper implements Function<TransactionInfo, TransactionInfo> {

    @Override
    public TransactionInfo apply(TransactionInfo transactionInfo) throws Exception {
        Log.e("TransactionBookModel", "新的歷程資訊-更新完成");
        transactionInfo.setSyncStatus(SyncStatus.PRE_VIEW);
        return transactionInfo;
    }
}
