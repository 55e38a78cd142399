package app.trade;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.exceptions.DexException;

/**
 * Consumer that throws DexException -99994 when a TransactionInfo has not finished syncing, and
 * passes finished ones through unchanged.
 */
public final class TransactionSyncCheck implements Consumer {
    public TransactionSyncCheck() { }

    @Override
    public void accept(Object o) throws Exception {
        TransactionInfo transactionInfo = (TransactionInfo) o;
        if (!transactionInfo.isSyncFinish()) {
            throw new DexException(-99994);
        }
    }
}
