/*
 * Turns each user into a stream of that user's possessions. It calls fetchUserPossessions on the
 * BarterPresenter given at construction, for use in a flatMap.
 */
package app.trade2;

import com.pelnomex.QPP.database.bean.user.User;

import app.trade.BarterPresenter;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class UserProductMapper implements Function<User, Flowable<User>> {

    final private ProductLoader productLoader;

    public UserProductMapper(BarterPresenter productLoader) {
        this.productLoader = productLoader;
    }

    @Override
    public Flowable<User> apply(User user) throws Exception {
        return productLoader.fetchUserPossessions(user);
    }
}
