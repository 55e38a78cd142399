/*
 * Bundles seven model classes into one Realm library module that a configuration can include in
 * its schema as a group. They cover notifications, image timestamps, badges, sketches and recent
 * products.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.BadgeInfo;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {NotificationInfo.class, Notification.class, ImageTimestamp.class, ReadBadge.class, BadgeInfo.class, Sketch.class, RecentProduct.class}, library = true)
public class MetaModule {
}
