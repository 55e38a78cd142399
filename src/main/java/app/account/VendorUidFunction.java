/*
 * Maps a vendor to its uid, as VendorUserMapper does when turning a vendor list into an id array.
 */
package app.account;

import com.pelnomex.QPP.database.bean.Vendor;

import java.util.function.Function;

public final class VendorUidFunction implements Function<Vendor, Long> {
    @Override
    public final Long apply(Vendor vendor) {
        return vendor.getUid();
    }
}
