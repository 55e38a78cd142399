/*
 * Loads one user by id, emits it and completes; SyncBroadcastManager builds it only for ids above
 * -1 from USER_CHANGED_SYNC and runs it on an io thread.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class UserLoader implements FlowableOnSubscribe<User> {
    public final long userId;

    public UserLoader(long userId) {
        this.userId = userId;
    }

    @Override
    public final void subscribe(FlowableEmitter<User> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getUserByID(userId));
        emitter.onComplete();
    }
}
