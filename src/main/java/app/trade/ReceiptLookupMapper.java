/*
 * Ignores the incoming receipt and instead loads the receipt with the ID given at construction
 * from the local database, so the emitted value is whatever that lookup returns.
 */
package app.trade;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

import io.reactivex.functions.Function;

public final class ReceiptLookupMapper implements Function<Receipt, Object> {

    public final long receiptId;

    public ReceiptLookupMapper(long id) {
        receiptId = id;
    }

    @Override
    public final Object apply(Receipt receipt) throws Exception {
        return DataBase.edit().getReceipt(receiptId);
    }
}
