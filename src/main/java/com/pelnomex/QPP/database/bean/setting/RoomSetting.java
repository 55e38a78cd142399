/*
 * Stores per-room settings in Realm, keyed by the room id rather than by a fixed key, so each room
 * gets its own row. A room's pinned state is derived from pinToTopTimeMills instead of from a
 * stored flag.
 */
package com.pelnomex.QPP.database.bean.setting;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class RoomSetting extends RealmObject {
    @PrimaryKey
    private String id;

    //接收消息
    private boolean isAllowNotify;

    /**
     * Any positive value marks the room as pinned; 0, the default, and negative values mean not
     * pinned, so unpinning means setting 0.
     */
    private long pinToTopTimeMills;

    public RoomSetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The no-argument constructor leaves id null, and apart from realmSet$id there is no id
     * setter, so this factory is how a room id gets attached.
     */
    public static RoomSetting create(String roomID) {
        RoomSetting setting = new RoomSetting();
        setting.realmSet$id(roomID);
        return setting;
    }

    public boolean isAllowNotify() {
        return realmGet$isAllowNotify();
    }

    public void setAllowNotify(boolean isTop) {
        realmSet$isAllowNotify(isTop);
    }

    public boolean isPinToTop() {
        return realmGet$pinToTopTimeMills() > 0L;
    }

    public void setPinToTopTimeMills(long pinToTopTimeMills) {
        realmSet$pinToTopTimeMills(pinToTopTimeMills);
    }

    public String getId() {
        return realmGet$id();
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$isAllowNotify() {
        return isAllowNotify;
    }

    public long realmGet$pinToTopTimeMills() {
        return pinToTopTimeMills;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isAllowNotify(boolean isAllowNotify) {
        this.isAllowNotify = isAllowNotify;
    }

    public void realmSet$pinToTopTimeMills(long pinToTopTimeMills) {
        this.pinToTopTimeMills = pinToTopTimeMills;
    }
}
