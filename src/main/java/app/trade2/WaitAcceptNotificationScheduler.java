/*
 * Serves as two stream steps: a mapper that reloads a product with its details by id, and a
 * consumer that schedules a repeating wait-accept reminder. The consumer builds a broadcast intent
 * for LocalNotificationReceiver with a localized title and message. It then registers the intent
 * with AlarmManager to fire first three days from now and every three days after that.
 */
package app.trade2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.RetrievalData;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.LocalNotifyType;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import storage.AppContextHolder;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Locale;

public final class WaitAcceptNotificationScheduler implements Function, Consumer {

    @Override
    public Object apply(Object target) throws Exception {
        Product product = (Product) target;
        return DataBase.edit().getProductWithDetails(product.getId());
    }

    @Override
    public void accept(Object target) throws Exception {
        RetrievalData data = (RetrievalData) target;
        LocalNotificationHelper helper = LocalNotificationHelper.getInstance();
        Context context = AppContextHolder.context;
        // The alarm manager is created once on the shared helper and reused by later calls.
        if (null == helper.alarmManager) helper.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ProductRules.reconnectServer();
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an int; multiplying by 3L then
        // widens the result to long, giving 259,200,000 ms, or three days.
        long gap = 1000 * 60 * 60 * 24 * 3L;
        long firstTime = elapsedRealtime + gap;
        int notifyID = LocalNotifyType.WAIT_ACCEPT.getNotifyID();
        Intent intent = new Intent(context, LocalNotificationHelper.LocalNotificationReceiver.class);
        intent.putExtra("messageId", notifyID);

        Owner owner = ServerHelper.getInstance().getOwner();
        User user;
        Locale locale;
        // Uses the notification locale of the owner's user when an owner with a user is cached,
        // and otherwise the locale for the system language. The same choice is made again for the
        // message.
        if (null != owner && null != (user = owner.getUser())) {
            locale = user.getLocalNotifyLocale();
        } else {
            locale = Language.findLocaleByValue(Language.getSystemLanguage());
        }
        intent.putExtra("title", StringResourcesKt.getLocalizedStringForLocale(R.string.wait_accept_receipts_remind, locale));

        owner = ServerHelper.getInstance().getOwner();
        if (null != owner && null != (user = owner.getUser())) {
            locale = user.getLocalNotifyLocale();
        } else {
            locale = Language.findLocaleByValue(Language.getSystemLanguage());
        }
        intent.putExtra("message", StringResourcesKt.getLocalizedStringForLocale(R.string.wait_accept_receipts_remind_description, locale));

        intent.putExtra("trade_mid_height", data.getMidHeight());
        // The request code is the notification id, and FLAG_UPDATE_CURRENT updates the extras of a
        // matching pending intent. Setting an alarm with an equal PendingIntent replaces the
        // earlier one, so a repeat call reschedules rather than stacking alarms.
        // ELAPSED_REALTIME_WAKEUP uses the same clock as elapsedRealtime and wakes the device.
        helper.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, gap, PendingIntent.getBroadcast(context, notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }
}
