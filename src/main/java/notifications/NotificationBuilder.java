/*
 * Holds one notification's content in public fields and posts it through NotificationCompat. The
 * caller fills the fields, calls prepare() to copy autoCancel into the flags of the held
 * Notification, then calls show(), which builds from the fields plus that Notification's icon and
 * flags. Calling show() without prepare() uses whatever flags are already there.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * One notification on a channel: the caller fills the fields, then show() posts it under id, with
 * when as the time it shows.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Only its icon and flags are read by show(), so the small icon must be set on this object
     * before showing.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public long when;
    public int id;
    public boolean autoCancel;
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Applies the auto-cancel choice to the notification's flags.
     */
    public void prepare() {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
    }

    public void show() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setWhen(when)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .build();
        // Posting again with the same id replaces the earlier notification.
        NotificationManagerCompat.from(context).notify(id, built);
    }
}
