package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.InputTargetResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.FlowableEmitter;

/**
 * Emits an InputTargetResult built from the user and the target kind to the emitter, then
 * completes it.
 */
public final class LastLoginTimeSubscriber extends SimpleSubscriber {
    public final FlowableEmitter<InputTargetResult> emitter;
    public final Target.Kind kind;

    public LastLoginTimeSubscriber(FlowableEmitter<InputTargetResult> emitter, Target.Kind kind) {
        super("checkUserLastLoginTime");
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        User user = (User) obj;
        emitter.onNext(InputTargetResult.create(user, kind));
        emitter.onComplete();
    }
}
