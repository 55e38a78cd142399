package notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels the app has set up, the preferences that keep their list as JSON and the system
 * notification manager that owns them.
 */
public class NotificationChannelHolder {
    public final SharedPreferences preferences;
    public final NotificationManager notificationManager;
    public final Gson serializer = new Gson();
    public List<NotificationChannelSpec> channels = new ArrayList<>();

    public NotificationChannelHolder(Context context) {
        preferences = context.getSharedPreferences("DexNotify", Context.MODE_PRIVATE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
