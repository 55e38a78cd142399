/*
 * Copies only the changed flag of an incoming NotificationInfo onto the stored NotificationInfo
 * for the product id given at construction. It returns the stored record, not the incoming one.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

public final class NotificationChangeMapper implements Function {

    @Override
    public final Object apply(Object notification) throws Exception {
        NotificationInfo notificationInfo = (NotificationInfo)notification;
        NotificationInfo storedInfo = DataBase.edit().getNotificationInfoByPid(productId);
        // The stored record is changed in memory only and isn't written back to the database here.
        storedInfo.setChanged(notificationInfo.isChanged());
        return storedInfo;
    }

    public NotificationChangeMapper(long productId) {
        this.productId = productId;
    }

    public final long productId;
}
