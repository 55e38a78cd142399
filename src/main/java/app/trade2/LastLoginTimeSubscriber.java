package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.database.bean.user.User;

/**
 * Emits an InputTargetResult built from the user and callback.val$b to callback.val$a, then
 * completes it.
 */
public final class LastLoginTimeSubscriber extends SimpleSubscriber {
    public final UserInputSubscriber callback;

    public LastLoginTimeSubscriber(UserInputSubscriber subscriber) {
        super("checkUserLastLoginTime");
        this.callback = subscriber;
    }

    @Override
    public final void onSuccess(Object obj) {
        User user = (User) obj;
        UserInputSubscriber subscriber = this.callback;
        subscriber.val$a.onNext(InputTargetResult.create(user, subscriber.val$b));
        this.callback.val$a.onComplete();
    }
}
