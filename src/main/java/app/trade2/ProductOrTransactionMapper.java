/*
 * Maps a loaded result back onto a stored Realm object, with kind selecting which case applies.
 */
package app.trade2;

import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.realm.RealmObject;

public final class ProductOrTransactionMapper implements Function {
  public final RealmObject target;
  public final int kind;

  public ProductOrTransactionMapper(final int kind, final RealmObject target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(final Object data) {
    final Object result;
    // Kind 0 expects TagsInfo and returns the target unchanged, so inside a map the stream carries
    // the target object. Any other kind expects a ReceiptResult.
    switch (this.kind) {
      case 0:
        final TagsInfo tags = (TagsInfo) data;
        result = this.target;
        break;
      default:
        final ReceiptResult receiptResult = (ReceiptResult) data;
        final TransactionInfo info = (TransactionInfo) this.target;
        // The receipt data is copied into the target TransactionInfo in place, and the result is
        // wrapped in Flowable.just, so this case suits a flatMap rather than a map.
        info.setLastFindSerialNum(receiptResult.getLastFindSerialNumber());
        info.setReceipts(receiptResult.getReceipts());
        info.setQueryTotalSize(receiptResult.getTotalSize());
        result = Flowable.just(info);
        break;
    }
    return result;
  }
}
