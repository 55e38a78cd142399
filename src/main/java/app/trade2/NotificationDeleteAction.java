package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.realm.RealmObject;
import app.result.ResultHelper;

public final class NotificationDeleteAction implements gb.o_2, db.g_2 {
    public final RealmObject notification;

    public NotificationDeleteAction(RealmObject realmObject) {
        this.notification = realmObject;
    }

    @Override
    public void a(db.f_2 emitter) throws Exception {
        // On a successful delete, emits refreshed info for the notification's product.
        // Non-specific notifications use product id 0. A failed delete emits error code -6 and
        // nothing else.
        DataBaseManager edit = DataBase.edit();
        Notification notification = (Notification) this.notification;
        if (edit.deleteNotification(notification)) {
            long productID;
            if (notification.isSpecific()) {
                productID = notification.getProductID();
            } else {
                productID = 0;
            }
            emitter.onNext(DataBase.edit().getNotificationInfoByPid(productID));
            emitter.onComplete();
            return;
        }
        ResultHelper.emitError(-6, emitter);
    }

    @Override
    public Object apply_2(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        return (Owner) this.notification;
    }
}
