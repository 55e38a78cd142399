/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 hands a finished PacketBuffer to its
 * receive listener. Any other kind schedules local expiry alarms from the product database. The
 * alarm job sets an exact wake-up alarm for the earliest product due in 7 days or more. It sets
 * another for the earliest product due in 3 to 7 days, and that alarm reports how many products
 * fall due within 0 to 2 days. When both lists are empty, it cancels the EXPIRATION_REMIND
 * notification.
 */
package com.pelnomex.QPP.connection.sockets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.LocalNotifyType;
import com.pelnomex.QPP.singletons.LocalNotificationHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.Sort;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import storage.AppContextHolder;

public final class NotificationTask implements Runnable {

    /**
     * 0 selects packet delivery. Every other value selects alarm scheduling.
     */
    public final int kind;
    /**
     * A PacketBuffer when kind is 0, otherwise a LocalNotificationHelper.
     */
    public final Object holder;
    /**
     * The completed PacketBuffer when kind is 0, otherwise the Context used for the alarm service.
     */
    public final Object argument;

    public NotificationTask(int kind, Object holder, Object argument) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Does nothing when the buffer has no listener attached.
                OnPacketReceiveListener listener = ((PacketBuffer) holder)
                        .listener;
                if (listener != null) {
                    listener.onComplete((PacketBuffer) argument);
                }
                return;
            default:
                // 物品使用及到期提醒
                LocalNotificationHelper helper = ((LocalNotificationHelper) holder);
                Context context = ((Context) argument);
                // The AlarmManager is fetched lazily and cached on the helper, so later runs reuse
                // it.
                if (helper.alarmManager == null) {
                    helper.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                }

                // 7天以上才到期的物品，提醒使用
                List<Product> products = DataBase.edit()
                        .getExpirationProductBetween(7, Integer.MAX_VALUE, Sort.ASCENDING);
                // The list is sorted ascending, so index 0 is the earliest expiry in the range.
                if (products.size() > 0) {
                    long highest = products.get(0).getExpirationTimeMills();
                    LocalNotifyType notifyType = LocalNotifyType.EXPIRATION_USE_REMIND;
                    // The alarm fires one notify-type interval before that expiry.
                    long notifyTime = highest - notifyType.getTimeInternalMills();
                    int notifyID = notifyType.getNotifyID();
                    Owner titleOwner = ServerHelper.getInstance().getOwner();
                    User titleUser;
                    Locale titleLocale;
                    // Uses the owner user's notification locale when there is one, otherwise the
                    // system language. The same lookup is repeated for the title and body of both
                    // alarms.
                    if (titleOwner != null && (titleUser = titleOwner.getUser()) != null) {
                        titleLocale = titleUser.getLocalNotifyLocale();
                    } else {
                        titleLocale = Language.findLocaleByValue(Language.getSystemLanguage());
                    }
                    String title = StringResourcesKt.getLocalizedStringForLocale(R.string.notify_use_remind_title, titleLocale);
                    Owner bodyOwner = ServerHelper.getInstance().getOwner();
                    User bodyUser;
                    Locale bodyLocale;
                    if (bodyOwner != null && (bodyUser = bodyOwner.getUser()) != null) {
                        bodyLocale = bodyUser.getLocalNotifyLocale();
                    } else {
                        bodyLocale = Language.findLocaleByValue(Language.getSystemLanguage());
                    }
                    String body = StringResourcesKt.getLocalizedStringForLocale(R.string.ask_trade_activity_fail_reject_2, bodyLocale);
                    PendingIntent intent = LocalNotificationHelper.buildNotificationIntent(helper, context, notifyID, title, body);
                    AlarmManager alarmManager = helper.alarmManager;
                    // Below Android S exact alarms are always allowed. From S on they need
                    // canScheduleExactAlarms, and without it no alarm is set, although the log
                    // line below still prints.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, notifyTime, intent);
                    }
                    // Logged at error level even though the message is informational.
                    Log.e("LocalNotificationHelper", "物品使用提醒通知將於 " + new Date(notifyTime) + " 播送");
                }

                // 3到7天內到期的物品，提醒即將到期
                List<Product> expirations = DataBase.edit()
                        .getExpirationProductBetween(3, 7, Sort.ASCENDING);
                if (expirations.size() > 0) {
                    long highest = expirations.get(0).getExpirationTimeMills();
                    LocalNotifyType notifyType = LocalNotifyType.EXPIRATION_REMIND;
                    long notifyTime = highest - notifyType.getTimeInternalMills();
                    // The number of products due in 0 to 2 days becomes the single format argument
                    // of the body text.
                    List<Product> overdues = DataBase.edit().
                            getExpirationProductBetween(0, 2, Sort.ASCENDING);
                    int notifyID = notifyType.getNotifyID();
                    Owner titleOwner = ServerHelper.getInstance().getOwner();
                    User titleUser;
                    Locale titleLocale;
                    if (titleOwner != null && (titleUser = titleOwner.getUser()) != null) {
                        titleLocale = titleUser.getLocalNotifyLocale();
                    } else {
                        titleLocale = Language.findLocaleByValue(Language.getSystemLanguage());
                    }
                    String title = StringResourcesKt.getLocalizedStringForLocale(R.string.specify_favorite, titleLocale);
                    Object[] formatArgs = {overdues.size()};
                    Owner bodyOwner = ServerHelper.getInstance().getOwner();
                    User bodyUser;
                    Locale bodyLocale;
                    if (bodyOwner != null && (bodyUser = bodyOwner.getUser()) != null) {
                        bodyLocale = bodyUser.getLocalNotifyLocale();
                    } else {
                        bodyLocale = Language.findLocaleByValue(Language.getSystemLanguage());
                    }
                    String content = String.format(bodyLocale,
                            StringResourcesKt.getLocalizedStringForLocale(R.string.notify_expiration_remind_body, bodyLocale), formatArgs);
                    PendingIntent intent = LocalNotificationHelper.buildNotificationIntent(helper, context, notifyID, title, content);
                    AlarmManager alarmManager = helper.alarmManager;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, notifyTime, intent);
                    }

                    Log.e("LocalNotificationHelper", "物品即將到期通知將於 " + new Date(notifyTime) + " 播送");
                }

                // 兩種提醒都沒有物品時，將到期提醒通知解除
                if (products.size() == 0 && expirations.size() == 0) {
                    // Runs only when both ranges are empty. If just one is empty, that type's
                    // earlier alarm is not cancelled here.
                    Log.e("LocalNotificationHelper", "物品到期提醒推播解除，因為7天或3天都是0筆");
                    LocalNotifyType notifyType = LocalNotifyType.EXPIRATION_REMIND;
                    helper.cancelNotification(AppContextHolder.context, notifyType.getNotifyID());
                }

                return;
        }
    }
}
