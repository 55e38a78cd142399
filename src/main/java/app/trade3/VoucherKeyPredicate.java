/*
 * Matches map entries whose Voucher value has a key equal to this voucher's key; an entry voucher
 * with a null key throws.
 */
package app.trade3;

import com.pelnomex.QPP.database.bean.products.Voucher;

import java.util.Map;
import java.util.function.Predicate;

public final class VoucherKeyPredicate implements Predicate {

    public final Voucher voucher;

    public VoucherKeyPredicate(Voucher voucher) {
        this.voucher = voucher;
    }

    @Override
    public final boolean test(Object o) {
        Map.Entry entry = (Map.Entry) o;
        return ((Voucher) entry.getValue()).getKey().equals(voucher.getKey());
    }
}
