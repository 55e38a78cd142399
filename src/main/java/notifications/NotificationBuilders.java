package notifications;

import android.content.Context;

/**
 * Entry to the app's notifications: one channel holder for the process, and builders for a
 * channel.
 */
public class NotificationBuilders {
    private static NotificationBuilders instance;

    public final NotificationChannelHolder channelHolder;

    private NotificationBuilders(Context context) {
        channelHolder = new NotificationChannelHolder(context);
    }

    public static synchronized NotificationBuilders getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationBuilders(context.getApplicationContext());
        }
        return instance;
    }

    public static NotificationBuilder create(Context context, String channelId) {
        return new NotificationBuilder(context, channelId);
    }
}
