/*
 * Map step shared by two pipelines. The kind chosen at construction decides whether the input is
 * read at all or simply replaced by the stored object.
 */
package app.trade;

import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.beans.caches.list.BarterReceiptList;
import com.pelnomex.QPP.enums.DataState;

import io.reactivex.functions.Function;

import java.util.List;

public final class ChangedTradeMapper implements Function {

    public final int kind;
    public final Object cache;

    public ChangedTradeMapper(Object rawCache, int kind) {
        this.kind = kind;
        cache = rawCache;
    }

    // kind 0 fills the search cache with the received receipts, any other kind passes the stored object on
    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Kind 0 needs a List as input and a SearchBarterReceiptCache as the stored
                // object; any other types fail these casts with ClassCastException.
                List list = (List) o;
                SearchBarterReceiptCache receiptCache = (SearchBarterReceiptCache) cache;
                // The result size is set to 1 however many receipts the list holds.
                receiptCache.setResultSize(1);
                BarterReceiptList receiptList = BarterReceiptList.create(list);
                receiptCache.setResult(receiptList);
                // The state is marked LOADED only after the result list is in place.
                receiptCache.setDataState(DataState.LOADED);
                return receiptCache;
            }
            default:
                return cache;
        }
    }
}
