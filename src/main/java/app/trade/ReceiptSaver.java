/*
 * Writes a list of receipts to the database and returns the same list, so it can sit in a map step
 * without changing the stream's value.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;


import java.util.List;

public final class ReceiptSaver implements Function {
    @Override
    public final Object apply(Object o) throws Exception {
        List receipts = (List) o;
        DataBase.edit().writeOrUpdateReceipts(receipts);
        return receipts;
    }

}
