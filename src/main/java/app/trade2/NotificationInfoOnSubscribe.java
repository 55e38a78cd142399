package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

/**
 * Emits the stored notification info for productId, then completes.
 */
public final class NotificationInfoOnSubscribe implements db.g_2<NotificationInfo> {
    public final long productId;

    public NotificationInfoOnSubscribe(long productId) {
        this.productId = productId;
    }

    @Override
    public final void a(db.f_2<NotificationInfo> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getNotificationInfoByPid(this.productId));
        emitter.onComplete();
    }
}
