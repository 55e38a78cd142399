/*
 * Finishes a trade record refresh, with the record to update passed in as target and the step
 * picked by kind. Kind 0 returns the barter unchanged, and kind 1 attaches the fetched product to
 * a barter receipt. Any other kind looks in the fetched receipts for one at the transaction's
 * pending new height. If it is found and is higher than the stored height, that height is
 * committed and the receipts are reloaded.
 */
package app.trade;

import com.google.common.base.Optional;
import com.pelnomex.QPP.beans.receipts.ReceiptResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.TransactionKind;

import io.reactivex.functions.Function;

import io.realm.RealmObject;

import java.util.List;

public final class TradeRecordMapper implements Function<Object, Object> {
    public final RealmObject target;
    public final int kind;

    public TradeRecordMapper(int kind, RealmObject target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind){
            case 0:{
                BarterInfo info = (BarterInfo) target;
                // The incoming value is ignored for kind 0.
                return info;
            }
            case 1:{
                Product product = (Product) obj;
                BarterReceipt receipt = (BarterReceipt) target;
                receipt.setProduct(product);
                return receipt;
            }
            default:{
                // 刷新卻發現收據中已有該筆提交的新高度之收據
                List<Receipt> subReceiptList = (List<Receipt>) obj;
                TransactionInfo info = (TransactionInfo) target;
                long newHeight = info.getNewHeight();
                // Only the first receipt whose serial number equals the new height counts; null
                // entries are skipped.
                Optional<Receipt> find = Optional.absent();
                for (Receipt r : subReceiptList) {
                    if (r != null && r.getSerialNumber() == newHeight) {
                        find = Optional.of(r);
                        break;
                    }
                }
                // A refresh that ends after a later one (two trades' refreshes run at once) leaves
                // the book at the later one's height: heights only move up.
                if(null != find.orNull() && newHeight > DataBase.edit().getTransactionInfo().getHeight()){
                    // 刷新已入帳
                    info.setNewHeight(0);
                    info.setHeight(newHeight);
                    // Example: 5 fetched receipts add 4 to the last synced height; an empty list
                    // adds 0 rather than -1.
                    long newCount = Math.max(subReceiptList.size() - 1, 0);
                    long lastHeight = info.getLastSynHeight();
                    lastHeight += newCount;
                    // Capped at the committed height: with height 120, a last synced height of 118
                    // plus 4 becomes 120, not 122.
                    lastHeight = Math.min(lastHeight, info.getHeight());
                    info.setLastSynHeight(lastHeight);
                    DataBase.edit().writeOrUpdateTransactionInfo(info);
                    // Reloaded after the write, in descending serial order from the new height and
                    // across all transaction kinds, so the record carries a fresh page, total and
                    // last serial number.
                    ReceiptResult result = DataBase.edit().findReceiptsDescByNumber(info.getHeight(), "", TransactionKind.ALL);
                    info.setReceipts(result.getReceipts());
                    info.setQueryTotalSize(result.getTotalSize());
                    info.setLastFindSerialNum(result.getLastFindSerialNumber());
                }
                return info;
            }
        }
    }
}
