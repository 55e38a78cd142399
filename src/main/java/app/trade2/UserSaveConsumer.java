package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

/**
 * Writes the toggled user to the database once the contact request has answered; the answer
 * itself is not read.
 */
public final class UserSaveConsumer implements Consumer {
    public final User user;

    public UserSaveConsumer(User user) {
        this.user = user;
    }

    @Override
    public final void accept(Object response) throws Exception {
        DataBase.edit().writeOrUpdateUser(user);
    }
}
