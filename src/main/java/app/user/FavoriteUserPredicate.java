/*
 * Accepts only non-null users that are marked as favourites.
 */
package app.user;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.function.Predicate;

public final class FavoriteUserPredicate implements Predicate<User> {
    @Override
    public boolean test(User user) {
        return user != null && user.isFavorite();
    }
}
