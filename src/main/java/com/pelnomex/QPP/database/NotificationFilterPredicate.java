/*
 * Raw Predicate that casts each element to Notification and returns
 * DataBaseManager.isNotificationForPid's answer; non-Notification input throws ClassCastException.
 */
package com.pelnomex.QPP.database;

import com.pelnomex.QPP.database.bean.notify.Notification;

import java.util.function.Predicate;

public final class NotificationFilterPredicate implements Predicate {
   @Override
   public final boolean test(Object notification) {
      return DataBaseManager.isNotificationForPid((Notification)notification);
   }
}
