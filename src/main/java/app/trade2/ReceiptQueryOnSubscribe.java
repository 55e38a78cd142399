/*
 * Emits the receipt lookup result from the database for one product id, receipt number and
 * transaction kind, then completes. The query runs again on each subscription, so subscribers see
 * the data current at that time.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.TransactionKind;

public final class ReceiptQueryOnSubscribe implements FlowableOnSubscribe<ReceiptResult> {
    public final TransactionKind kind;
    public final String number;
    public final long productId;

    public ReceiptQueryOnSubscribe(long productId, String number, TransactionKind transactionKind) {
        this.productId = productId;
        this.number = number;
        this.kind = transactionKind;
    }

    @Override
    public final void subscribe(FlowableEmitter<ReceiptResult> emitter) throws Exception {
        emitter.onNext(DataBase.edit().findReceiptsDescByNumber(this.productId, this.number, this.kind));
        emitter.onComplete();
    }
}
