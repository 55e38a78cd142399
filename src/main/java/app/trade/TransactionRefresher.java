/*
 * Reads the current TransactionInfo from the database and hands it to the owner's
 * checkTransactionAndSync each time the Runnable runs.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

public final class TransactionRefresher implements Runnable {
    public final SyncPresenter owner;

    public TransactionRefresher(SyncPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TransactionInfo transactionInfo = DataBase.edit().getTransactionInfo();
        owner.checkTransactionAndSync(transactionInfo);
    }

}
