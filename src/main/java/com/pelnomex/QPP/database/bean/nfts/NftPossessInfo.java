/*
 * Records, per NFT key, when possession was synced and whether the user has read it, persisted in
 * Realm. A metadata-sync flag is kept only in memory.
 */
package com.pelnomex.QPP.database.bean.nfts;

import io.realm.RealmObject;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class NftPossessInfo extends RealmObject {
    @PrimaryKey
    private String key;
    private long syncTimeMills;
    private boolean isRead;

    @Ignore
    private boolean isSyncMeta;

    public NftPossessInfo(){

    }

    public static NftPossessInfo create(String key){
        NftPossessInfo bean = new NftPossessInfo();
        bean.key = key;
        // `create` stamps the sync time with the current clock, so recreating a record for a key
        // refreshes its time.
        bean.syncTimeMills = System.currentTimeMillis();
        return bean;
    }

    public String getKey() {
        return key;
    }

    public long getSyncTimeMills() {
        return syncTimeMills;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isSyncMeta(){
        return isSyncMeta;
    }

    public void setSyncMeta(boolean syncMeta){
        isSyncMeta = syncMeta;
    }
}
