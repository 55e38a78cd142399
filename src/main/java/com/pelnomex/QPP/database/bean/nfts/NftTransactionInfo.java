/*
 * Tracks, per user ID, the synced height of NFT transactions in Realm, along with the last synced
 * height and a done flag. Callers read and update these through plain getters and setters.
 */
package com.pelnomex.QPP.database.bean.nfts;

import io.realm.RealmObject;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class NftTransactionInfo extends RealmObject {
    @PrimaryKey
    private long uid;

    private long height;
    private long lastSynHeight;
    private boolean isSynced;

    @Ignore
    private String query;

    public NftTransactionInfo(){
        // New records start at height 0, and `lastSynHeight` also defaults to 0.
        this.height = 0;
        this.query = "";
    }

    public static NftTransactionInfo create(long uid){
        NftTransactionInfo bean = new NftTransactionInfo();
        bean.uid = uid;
        return bean;
    }

    public long getHeight() {
        return height;
    }

    public long getLastSynHeight() {
        return lastSynHeight;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setLastSynHeight(long lastSynHeight) {
        this.lastSynHeight = lastSynHeight;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
