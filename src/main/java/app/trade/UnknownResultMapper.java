/*
 * Turns a receipt into its unknown result from the local database, then lets the product presenter
 * observe that result. Each emitted value is mapped through ReceiptLoader mode 2 with this mapper,
 * and so its receipt ID, as context.
 */
package app.trade;

import app.trade2.ProductPresenter;

import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class UnknownResultMapper implements Function<Receipt, Object> {

    public final ProductPresenter owner;
    public final long receiptId;

    public UnknownResultMapper(ProductPresenter presenter, long id) {
        owner = presenter;
        receiptId = id;
    }

    @Override
    public final Object apply(Receipt receipt) throws Exception {
        // The lookup runs inside apply, before the returned flow is subscribed.
        UnknownResult unknownResult = DataBase.edit().getUnknownResultByReceipt(receipt);
        return new FlowableMap(owner.observeUnknownResult(unknownResult), new ReceiptLoader(this, 2));
    }
}
