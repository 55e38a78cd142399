/*
 * Orders store products by ascending sort index; for example, indexes 3, 1, 2 sort to 1, 2, 3.
 * Equal indexes compare as 0, so List.sort keeps them in their input order.
 */
package app.trade;

import com.pelnomex.QPP.beans.store.StoreProduct;

import java.util.Comparator;

public final class SortIndexComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        StoreProduct a = (StoreProduct) o1;
        StoreProduct b = (StoreProduct) o2;
        if (a.getSortIndex() < b.getSortIndex()) return -1;
        if (a.getSortIndex() > b.getSortIndex()) return 1;
        return 0;
    }
}
