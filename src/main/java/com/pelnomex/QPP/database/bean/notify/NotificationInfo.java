/*
 * Keeps the sync state of a notification list in Realm under a string key, with one row for the
 * general list and one per positive pid. Only the key and isSynced are stored. The notifications,
 * all-read flag, changed flag and specificPid are transient, and the caller fills them through the
 * setters.
 */
package com.pelnomex.QPP.database.bean.notify;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class NotificationInfo extends RealmObject {

    @PrimaryKey
    private String primaryKey;

    /**
     * Only this flag and the key are persisted; create(String) starts it at false.
     */
    private boolean isSynced;

    @Ignore
    private List<Notification> notifications;

    @Ignore
    private boolean isAllRead;

    @Ignore
    private boolean isChanged;

    /**
     * Set separately from the key; isSpecific reads it with the same "> 0" rule that
     * createPrimaryKey uses.
     */
    @Ignore
    private long specificPid;

    public NotificationInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Gives every instance the general-list key. create(String) overwrites it when a specific
        // key is wanted.
        realmSet$primaryKey("NotificationInfo");
    }

    public static NotificationInfo create() {
        return create(createPrimaryKey(0));
    }

    /**
     * Only a positive pid gets its own key: 42 gives "NotificationInfo_42", while 0 or a negative
     * pid gives the shared "NotificationInfo".
     */
    public static String createPrimaryKey(long pid) {
        if (pid > 0) {
            return "NotificationInfo_" + pid;
        }

        return "NotificationInfo";
    }

    /**
     * Takes the id of the last list element, returning -1 when the list is null or empty.
     */
    public long getLastNotificationID() {
        if (notifications != null && notifications.size() > 0)
            return notifications.get(notifications.size() - 1).getId();

        return -1;
    }

    /**
     * Returns null instead of throwing when the list is missing or the index is at or past its
     * size.
     */
    public Notification getNotification(int index) {
        return notifications != null && index < notifications.size() ? notifications.get(index) : null;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public long getSpecificPid() {
        return specificPid;
    }

    public boolean isAllRead() {
        return isAllRead;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isSpecific() {
        return specificPid > 0;
    }

    public boolean isSynced() {
        return realmGet$isSynced();
    }

    public boolean realmGet$isSynced() {
        return isSynced;
    }

    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setAllRead(boolean allRead) {
        isAllRead = allRead;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    public void setSpecificPid(long specificPid) {
        this.specificPid = specificPid;
    }

    public void setSynced(boolean synced) {
        realmSet$isSynced(synced);
    }

    /**
     * Builds an instance under the given key and marks it unsynced.
     */
    public static NotificationInfo create(String primaryKey) {

        NotificationInfo info = new NotificationInfo();
        info.realmSet$primaryKey(primaryKey);
        info.setSynced(false);
        return info;
    }
}
