package app.account;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import com.pelnomex.QPP.database.bean.Vendor;

import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.Arrays;
import java.util.List;

import app.trade2.ProductLoader;

/**
 * Collects the vendors' uids, fetches the matching users, and joins them onto the vendors with
 * UserVendorJoiner.
 */
public final class VendorUserMapper implements Function {

    @Override
    public final Object apply(Object o) throws Exception {
        List<Vendor> vendors = (List<Vendor>) o;
        Long[] vendorArray = vendors.stream()
                .map(new VendorUidFunction())
                .toArray(new LongArrayFactory());
        // With no vendors there is nothing to look up, so the list goes straight to Flowable.just with
        // no user fetch.
        if (vendorArray.length > 0) {
            Flowable users = ProductLoader.fetchUsersByIds(Arrays.asList(vendorArray));
            return new io.reactivex.internal.operators.flowable.FlowableMap<>(users, new UserVendorJoiner(vendors));
        }
        return io.reactivex.Flowable.just(vendors);
    }
}
