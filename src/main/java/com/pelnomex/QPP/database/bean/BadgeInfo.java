/*
 * Persists one read flag per badge, keyed by a string id. create sets only the id, so a new record
 * starts with isRead false. The public getters and setters go through the realmGet$/realmSet$
 * accessors, so a subclass that overrides those accessors changes storage for every caller.
 * ReadBadge keeps these records in its list and looks them up by id.
 */
package com.pelnomex.QPP.database.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class BadgeInfo extends RealmObject {

    /**
     * badgeID
     */
    @PrimaryKey
    private String id;
    /**
     * 是否阅读 已阅读不再显示 未阅读继续显示
     */
    private boolean isRead;

    public BadgeInfo() {
        // Only a Realm proxy subclass passes this check; it attaches its context here, before any
        // accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static BadgeInfo create(String id) {
        BadgeInfo badgeInfo = new BadgeInfo();
        badgeInfo.realmSet$id(id);
        return badgeInfo;
    }


    public String getId() {
        return realmGet$id();
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String realmGet$id() {
        return this.id;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    public boolean realmGet$isRead() {
        return this.isRead;
    }

    public void realmSet$isRead(boolean z) {
        this.isRead = z;
    }
}
