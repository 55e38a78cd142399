/*
 * Adds or removes a user through the database and emits a ToggleUserCache recording the user and
 * which operation ran. The constructor's boolean picks ADD when true and REMOVE when false.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleUserCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;

public final class UserToggleEmitter implements FlowableOnSubscribe<ToggleUserCache> {
    public final boolean add;

    public final User user;

    public UserToggleEmitter(final User user, final boolean add) {
        this.add = add;
        this.user = user;
    }

    @Override
    public void subscribe(final FlowableEmitter<ToggleUserCache> emitter) throws Exception {
        Toggle.Operation operation = add ?
                Toggle.Operation.ADD : Toggle.Operation.REMOVE;
        // Only a true result from the write emits and completes; on false, this source emits
        // nothing.
        if (DataBase.edit().writeOrUpdateUser(user, add)) {
            emitter.onNext(ToggleUserCache.create(user, operation));
            emitter.onComplete();
        }
    }
}
