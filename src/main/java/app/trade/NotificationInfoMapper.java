/*
 * Ignores the read badge it receives and returns the notification info fixed at construction, so a
 * badge step can pass that info on down the chain.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;


public final class NotificationInfoMapper implements Function<ReadBadge, NotificationInfo> {

    public final NotificationInfo info;

    public NotificationInfoMapper(NotificationInfo info) {
        this.info = info;
    }

    @Override
    public NotificationInfo apply(ReadBadge readBadge) throws Exception {
        return info;
    }
}
