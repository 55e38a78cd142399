package app.trade;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

/**
 * SimpleSubscriber for user lists with no overrides, so every callback keeps SimpleSubscriber's
 * behaviour.
 */
public final class UserListSubscriber extends SimpleSubscriber<List<User>> {

    public UserListSubscriber() {
        super();
    }
}
