/*
 * Stores chat preferences as one Realm record: two flags, allow-notify and display-message, under
 * the fixed primary key "ChatSetting". The public getters and setters pass through the
 * realmGet$/realmSet$ accessors, which on an unmanaged instance read and write the fields
 * directly. Every constructed instance and every createDynamicObject row carry that same key, so
 * the table can hold only one such row.
 */
package com.pelnomex.QPP.database.bean.setting;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class ChatSetting extends RealmObject {
    @PrimaryKey
    private String primaryKey;

    private boolean isAllowNotify;
    private boolean isDisplayMsg;

    public ChatSetting() {
        // Only a Realm proxy instance gets its object context injected here; a plain new
        // ChatSetting() skips this and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey("ChatSetting");
    }

    public boolean isAllowNotify() {
        return realmGet$isAllowNotify();
    }

    public void setAllowNotify(boolean allowNotify) {
        realmSet$isAllowNotify(allowNotify);
    }

    public boolean isDisplayMsg() {
        return realmGet$isDisplayMsg();
    }

    public void setDisplayMsg(boolean displayMsg) {
        realmSet$isDisplayMsg(displayMsg);
    }

    /**
     * Creates the row through the string-based dynamic API, so the class name and key passed here
     * must stay equal to this class's name and the constructor's key.
     */
    public static DynamicRealmObject createDynamicObject(DynamicRealm realm) {
        DynamicRealmObject object = null;

        object = realm.createObject("ChatSetting", "ChatSetting");

        return object;
    }

    public boolean realmGet$isAllowNotify() {
        return isAllowNotify;
    }

    public boolean realmGet$isDisplayMsg() {
        return isDisplayMsg;
    }

    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public void realmSet$isAllowNotify(boolean isAllowNotify) {
        this.isAllowNotify = isAllowNotify;
    }

    public void realmSet$isDisplayMsg(boolean isDisplayMsg) {
        this.isDisplayMsg = isDisplayMsg;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
