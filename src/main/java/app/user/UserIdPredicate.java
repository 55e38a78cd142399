/*
 * A Guava predicate that matches non-null users whose id equals the id of the user given at
 * construction.
 */
package app.user;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.user.User;

public final class UserIdPredicate implements Predicate<User> {
    public final User user;

    public UserIdPredicate(User user) {
        this.user = user;
    }

    @Override
    public boolean apply(User input) {
        return input != null && input.getId() == this.user.getId();
    }
}
