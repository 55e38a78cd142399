/*
 * Wraps one Realm object in two roles. As a FlowableOnSubscribe it deletes the object as a
 * Notification and emits the refreshed notification info. As a Function it maps any throwable to
 * the same object cast to Owner, so it serves as a fallback value.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.realm.RealmObject;
import app.result.ResultHelper;

public final class NotificationDeleteAction implements Function, FlowableOnSubscribe {
    /**
     * It is cast to Notification in subscribe and to Owner in apply, so it must be of the type the
     * role in use expects.
     */
    public final RealmObject notification;

    public NotificationDeleteAction(RealmObject realmObject) {
        this.notification = realmObject;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        DataBaseManager edit = DataBase.edit();
        Notification notification = (Notification) this.notification;
        if (edit.deleteNotification(notification)) {
            long productID;
            // Non-specific notifications are counted under product id 0, so the general
            // notification info is emitted for them.
            if (notification.isSpecific()) {
                productID = notification.getProductID();
            } else {
                productID = 0;
            }
            emitter.onNext(DataBase.edit().getNotificationInfoByPid(productID));
            emitter.onComplete();
            return;
        }
        // When nothing was deleted, the emitter is passed to ResultHelper with code -6 instead of
        // receiving a value.
        ResultHelper.emitError(-6, emitter);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        return (Owner) this.notification;
    }
}
