package notifications;

/**
 * One notification channel the app wants: its id and the name shown in the system settings.
 */
public class NotificationChannelSpec {
    public String channelId;
    public String channelName;
}
