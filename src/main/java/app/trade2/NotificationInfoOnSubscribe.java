/*
 * Emits the notification info stored for one product id and completes. The lookup runs on every
 * subscription, so each subscriber reads the database as it stands at that moment.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

public final class NotificationInfoOnSubscribe implements FlowableOnSubscribe<NotificationInfo> {
    public final long productId;

    public NotificationInfoOnSubscribe(long productId) {
        this.productId = productId;
    }

    @Override
    public final void subscribe(FlowableEmitter<NotificationInfo> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getNotificationInfoByPid(this.productId));
        emitter.onComplete();
    }
}
