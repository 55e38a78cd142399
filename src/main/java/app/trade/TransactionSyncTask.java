/*
 * Plays two roles depending on the target it wraps. As a FlowableOnSubscribe over a
 * TransactionInfo, it sets the sync status, preloads receipts from the database when that is
 * worthwhile, and emits the same info once before completing. As a Consumer with a SyncPresenter
 * target, it passes each updated Product to the presenter's view.
 */
package app.trade;

import io.reactivex.functions.Consumer;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.SyncStatus;
import com.pelnomex.QPP.enums.TransactionKind;

import app.listener.ServiceCallbacks;

public final class TransactionSyncTask implements Consumer, FlowableOnSubscribe {
    public final Object target;

    public TransactionSyncTask(Object target) {
        this.target = target;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        /*
         本地数据足够、并且Info中还没有数据时，提前将数据从本地DB中取出，塞进Info中。
         */
        TransactionInfo transactionInfo = (TransactionInfo) target;
        // Outcomes: enough local data gives SYNCING, too little gives SYNCING_ENOUGH_DATA, and
        // enough data with no receipts loaded yet ends as PRE_VIEW.
        boolean databaseEnough = transactionInfo.isDataBaseEnough();
        if (databaseEnough) {   //原有数据足够
            transactionInfo.setSyncStatus(SyncStatus.SYNCING);
        } else {    //原有数据不够、直接进入不够数据同步步骤
            transactionInfo.setSyncStatus(SyncStatus.SYNCING_ENOUGH_DATA);
        }
        // Only fills an info with no receipts, so receipts already loaded are never replaced; the
        // query starts from the info's height across all transaction kinds.
        if (databaseEnough && transactionInfo.getReceipts().size() == 0) {
            //从本地DB补足数据
            ReceiptResult receiptResult = DataBase.edit().findReceiptsDescByNumber(transactionInfo.getHeight(), "", TransactionKind.ALL);
            transactionInfo.setReceipts(receiptResult.getReceipts());
            transactionInfo.setQueryTotalSize(receiptResult.getTotalSize());
            transactionInfo.setLastFindSerialNum(receiptResult.getLastFindSerialNumber());
            //标注目前的数据是预加载的
            transactionInfo.setSyncStatus(SyncStatus.PRE_VIEW);
        }
        // The same object is emitted, so the status and receipts set above are seen by anyone else
        // holding it.
        emitter.onNext(transactionInfo);
        emitter.onComplete();
    }

    @Override
    public void accept(Object o) throws Exception {
        Product product = (Product) o;
        SyncPresenter presenter = (SyncPresenter) target;
        if (presenter.view instanceof ServiceCallbacks)
            ((ServiceCallbacks) presenter.view).onProductUpdated(product);
    }

}
