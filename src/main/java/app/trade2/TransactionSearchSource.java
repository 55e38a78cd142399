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
    public final void subscribe(FlowableEmitter<TransactionInfo> emitter2) throws Exception {
        Log.e("MemberModel", "開始查詢交易資訊");
        DataBaseManager dataBaseManager = DataBase.edit();
        TransactionInfo transactionInfo = dataBaseManager.getTransactionInfo();
        Log.e("MemberModel", "取得交易資訊");
        // With no stored transaction info nothing is emitted and the emitter just completes.
        if(transactionInfo != null) {
            String s = query;
            // Only a non-empty query is logged as a search event; an empty or null query still
            // runs the search.
            if(!TextUtils.isEmpty(s))
                AnalyticsHelper.logEvent("UseTransactionSearch");
            TransactionKind transactionKind = kind;
            transactionInfo.setKind(transactionKind);
            transactionInfo.setQuery(s);
            long l = transactionInfo.getHeight();
            // The search starts from the current height; lastFindSerialNum is first set to that
            // height, then overwritten with the value the receipt search returns.
            transactionInfo.setLastFindSerialNum(l);
            long l1 = transactionInfo.getHeight();
            DataBaseManager dataBaseManager1 = DataBase.edit();
            ReceiptResult receiptResult = dataBaseManager1.findReceiptsDescByNumber(l1, s, transactionKind);
            transactionInfo.setReceipts(receiptResult.getReceipts());
            long i = receiptResult.getTotalSize();
            transactionInfo.setQueryTotalSize(i);
            long l2 = receiptResult.getLastFindSerialNumber();
            transactionInfo.setLastFindSerialNum(l2);
            emitter2.onNext(transactionInfo);
            emitter2.onComplete();
        } else {
            emitter2.onComplete();
        }
    }

    public final String query;
    public final TransactionKind kind;

}
