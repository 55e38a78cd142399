/*
 * Error-fallback function that ignores its input. It returns the stored receipt as a one-item
 * list, or throws an ApiException with ApiException.ErrorCode.查無資料 when no receipt was stored.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.Collections;

public final class ReceiptNotFoundMapper implements Function {
    public final Receipt receipt;

    public ReceiptNotFoundMapper(Receipt receipt) {
        this.receipt = receipt;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        if (receipt == null) {
            throw new ApiException(ApiException.ErrorCode.查無資料);
        }
        return Collections.singletonList(receipt);
    }
}
