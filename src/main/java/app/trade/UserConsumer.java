/*
 * Ignores the User it receives and asks the owning BarterPresenter to load the barter list for the
 * userId captured at construction, so the user emission only serves as a trigger.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Consumer;

public final class UserConsumer implements Consumer<User> {

    public final BarterPresenter owner;
    public final long userId;

    public UserConsumer(BarterPresenter owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void accept(User user) throws Exception {
        owner.loadBarterListByUser(this.userId);
    }

}
