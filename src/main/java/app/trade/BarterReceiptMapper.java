/*
 * Maps a stream value by mode. Mode 0 wraps the emitted list into the SearchBarterReceiptCache
 * held as target, marks it loaded and returns that cache. Any other mode ignores the input and
 * returns the target cast to a Product.
 */
package app.trade;

import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.beans.caches.list.BarterReceiptList;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.DataState;
import io.reactivex.functions.Function;

import java.util.List;

public final class BarterReceiptMapper implements Function {
    public final int mode;
    public final Object target;

    public BarterReceiptMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0:
                List list = (List) o;
                SearchBarterReceiptCache cache = (SearchBarterReceiptCache) this.target;
                // The result size is fixed at 1 whatever the list length, so a list of five
                // receipts still records 1.
                cache.setResultSize(1);
                cache.setResult(BarterReceiptList.create(list));
                cache.setDataState(DataState.LOADED);
                return cache;
            default:
                // Throws ClassCastException if target is not a Product.
                return (Product) this.target;
        }
    }
}
