/*
 * Holds a user's chat sync record. The uid (primary key) and the last synced message time are
 * persisted; the room list, start value and sync status live only in memory. Only create() sets an
 * empty room list, while the no-arg constructor leaves it null. isSyncFinish reads the status set
 * through setSyncStatus.
 */
package com.pelnomex.QPP.database.bean.chat;

import com.pelnomex.QPP.enums.SyncStatus;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ChatInfo extends RealmObject {
    @PrimaryKey
    private long uid;
    private long lastSyncMessageTimeMills;
    @Ignore
    private List<ChatRoom> chatRooms;
    @Ignore
    private int start;
    /**
     * Defaults to FINISH, so isSyncFinish() returns true until setSyncStatus() stores another
     * value.
     */
    @Ignore
    private SyncStatus syncStatus=SyncStatus.FINISH;

    public ChatInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the primary key and an empty mutable room list, so getChatRooms() returns a list rather
     * than null.
     */
    public static ChatInfo create(long uid){
        ChatInfo ret=new ChatInfo();
        ret.realmSet$uid(uid);
        ret.chatRooms=new ArrayList<>();
        return ret;
    }

    public List<ChatRoom> getChatRooms() {
        return chatRooms;
    }

    public long getLastSyncMessageTimeMills() {
        return realmGet$lastSyncMessageTimeMills();
    }

    public int getStart() {
        return start;
    }

    public boolean isSyncFinish(){
        return this.syncStatus==SyncStatus.FINISH;
    }

    public long realmGet$lastSyncMessageTimeMills() {
        return this.lastSyncMessageTimeMills;
    }

    public long realmGet$uid() {
        return this.uid;
    }

    public void realmSet$lastSyncMessageTimeMills(long value) {
        this.lastSyncMessageTimeMills=value;
    }

    public void realmSet$uid(long value) {
        this.uid=value;
    }

    public void setChatRooms(List<ChatRoom> chatRooms) {
        this.chatRooms = chatRooms;
    }

    public void setLastSyncMessageTimeMills(long value) {
        realmSet$lastSyncMessageTimeMills(value);
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Creates a schema-based object of class ChatInfo in the given DynamicRealm, with ret as its
     * primary key value.
     */
    public static DynamicRealmObject createDynamicObject(final DynamicRealm realm,
                                                         final  long ret){
        return realm.createObject("ChatInfo", ret);
    }
}
