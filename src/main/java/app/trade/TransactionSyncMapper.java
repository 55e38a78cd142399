package app.trade;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.TransactionProcess;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

/**
 * Runs after a sync API response (its content is unused) to advance the sync state. It moves the
 * last synced height forward by 200, capped at the chain height. It adds the process's disappeared
 * serial numbers and starts an NFT fetch for pending items. It then persists the height with the
 * process and returns the info, or throws DexException -29 when the write fails.
 */
public final class TransactionSyncMapper implements Function {

    public final TransactionSyncFunction owner;
    public final List pending;

    public TransactionSyncMapper(TransactionSyncFunction owner, List pending) {
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public Object apply(Object o) throws Exception {
        ApiResponse response = (ApiResponse) o;
        TransactionInfo info = owner.info;
        // Example: a last synced height of 950 and a height of 1000 give min(1150, 1000) = 1000.
        long syncCount = info.getLastSynHeight() + 200;
        info.setLastSynHeight(Math.min(syncCount, info.getHeight()));

        TransactionProcess process = owner.owner.process;
        info.addAllDisappears(process.getDisappearSerialNumbers());

        if (pending.size() > 0) {
            // The fetch is subscribed on the computation scheduler and not awaited, so saving
            // below does not depend on it.
            owner.owner.owner
                    .fetchNftList(pending)
                    .subscribeOn(Schedulers.computation())
                    .subscribe();
        }

        boolean success = DataBase.edit().writeOrUpdateTransactionSyncInfo(info.getLastSynHeight(), process);
        if (!success) {
            throw new DexException(-29);
        }
        return info;
    }
}
