/*
 * Joins fetched users onto an existing vendor list and returns that same list, now changed. For
 * each user it sets the user on the first vendor whose uid equals the user's id. With user 7 and
 * vendor uids 5 and 7, only the second vendor gets user 7; unmatched vendors keep their current
 * user.
 */
package app.account;

import io.reactivex.functions.Function;
import com.google.common.base.Optional;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

public final class UserVendorJoiner implements Function {

    public final List<Vendor> vendors;

    public UserVendorJoiner(List<Vendor> vendors) {
        this.vendors = vendors;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        for (User user : (List<User>) o) {
            Optional<Vendor> optional = Optional.absent();
            for (Vendor vendor : vendors) {
                if (user.getId() == vendor.getUid()) {
                    optional = Optional.of(vendor);
                    break;
                }
            }
            Vendor match = optional.orNull();
            if (match != null)
                match.setUser(user);
        }
        return vendors;
    }
}
