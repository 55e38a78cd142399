/*
 * Stores notification state as one Realm record under the fixed key "NotifySetting": a firebaseID
 * string and a lastNotifyMidHeight number. Getters and setters go through the realmGet$/realmSet$
 * accessors, which on an unmanaged instance touch the fields directly.
 */
package com.pelnomex.QPP.database.bean.setting;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class NotifySetting extends RealmObject {
    @PrimaryKey
    private String primaryKey;

    private String firebaseID;
    /**
     * Not set in the constructor, so a new record starts at 0.
     */
    private long lastNotifyMidHeight;

    public NotifySetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey("NotifySetting");
        // Starts as an empty string so getFirebaseID returns "" rather than null until a value is
        // set; setFirebaseID does not guard against null.
        realmSet$firebaseID("");
    }

    public String getFirebaseID() {
        return realmGet$firebaseID();
    }

    public void setFirebaseID(String firebaseID) {
        realmSet$firebaseID(firebaseID);
    }

    public void setLastNotifyMidHeight(long lastNotifyMidHeight) {
        realmSet$lastNotifyMidHeight(lastNotifyMidHeight);
    }

    public long getLastNotifyMidHeight() {
        return realmGet$lastNotifyMidHeight();
    }

    public String realmGet$firebaseID() {
        return firebaseID;
    }

    public long realmGet$lastNotifyMidHeight() {
        return lastNotifyMidHeight;
    }

    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public void realmSet$firebaseID(String firebaseID) {
        this.firebaseID = firebaseID;
    }

    public void realmSet$lastNotifyMidHeight(long lastNotifyMidHeight) {
        this.lastNotifyMidHeight = lastNotifyMidHeight;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
