/*
 * Loads the stored TransactionInfo and fills it with the receipts that match a query and kind. It
 * sets the query, the kind, the total match count and the last serial number found, then emits the
 * record once. When no record is stored, the stream completes without a value.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.text.TextUtils;
import android.util.Log;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.AnalyticsHelper;

public final class TransactionSearchSource implements FlowableOnSubscribe<TransactionInfo> {

    public TransactionSearchSource(String query, TransactionKind kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final void subscribe(FlowableEmitter<TransactionInfo> emitter) throws Exception {
        // The two logs mark the start and end of the database read.
        Log.e("MemberModel", "開始查詢交易資訊");
        DataBaseManager dataBaseManager = DataBase.edit();
        TransactionInfo transactionInfo = dataBaseManager.getTransactionInfo();
        Log.e("MemberModel", "取得交易資訊");
        // With no stored transaction info nothing is emitted and the emitter just completes.
        if(transactionInfo != null) {
            // Only a non-empty query is logged as a transaction-search analytics event. An empty
            // or null query is still used for the search.
            if(!TextUtils.isEmpty(query))
                AnalyticsHelper.logEvent("UseTransactionSearch");
            transactionInfo.setKind(kind);
            transactionInfo.setQuery(query);
            // Starts the last-found serial number at the current height. It is overwritten below
            // with the value the receipt search returns.
            transactionInfo.setLastFindSerialNum(transactionInfo.getHeight());
            long height = transactionInfo.getHeight();
            // The receipt search is given the stored height as its starting number, along with the
            // query and kind.
            ReceiptResult receiptResult = DataBase.edit().findReceiptsDescByNumber(height, query, kind);
            transactionInfo.setReceipts(receiptResult.getReceipts());
            // The total size and the last serial number come from the same ReceiptResult as the
            // receipt list, so all three describe one search.
            transactionInfo.setQueryTotalSize(receiptResult.getTotalSize());
            transactionInfo.setLastFindSerialNum(receiptResult.getLastFindSerialNumber());
            emitter.onNext(transactionInfo);
            emitter.onComplete();
        } else {
            emitter.onComplete();
        }
    }

    public final String query;
    public final TransactionKind kind;

}
