package app.callback;

import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

import app.callbacks.BaseCallback;

/**
 * The notification screens: the loaded info, the mark-all-read outcome and a removed entry.
 */
public interface NotificationView extends BaseCallback
{
    void onNotificationInfoLoaded(NotificationInfo info);

    void onMarkAllRead(boolean success);

    void removeNotification(Notification notification);
}
