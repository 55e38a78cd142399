/*
 * On an error, marks the user with ADD when adding is true or REMOVE otherwise, then writes the
 * user to the database so the change that failed is recorded locally. The throwable itself is not
 * inspected.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UpdateState;

public final class UserUpdateStateConsumer implements Consumer {
    public final User user;
    public final boolean adding;

    public UserUpdateStateConsumer(User user, boolean adding) {
        this.user = user;
        this.adding = adding;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        UpdateState updateState = this.adding ? UpdateState.ADD : UpdateState.REMOVE;
        User user = this.user;
        user.setUpdateState(updateState);
        DataBase.edit().writeOrUpdateUser(this.user);
    }
}
