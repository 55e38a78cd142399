/*
 * Stores a product's possession record for a single status as a Realm object, keyed by a string
 * built from the status and the product ID, so one product can have a separate record for each
 * status. The record holds a read flag, a remaining amount, a sync time and a transaction height,
 * and keeps the status as an int that is exposed as PossessStatus. One create builds an unmanaged
 * object directly; the other hands the work to the database layer, which returns an existing
 * record or a new one.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.utils.ProductUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PossessInfo extends RealmObject {

    /**
     * A composite key from ProductUtils.buildCompositeKey(status, productID), so equal status and
     * product give the same key.
     */
    @PrimaryKey
    private String id;

    private long productID;

    private int status;

    private boolean isRead;

    private long remainAmount;

    private long syncTimeMills;

    private long transactionHeight;

    /**
     * A transient marker that Realm does not persist; callers set and read it.
     */
    @Ignore
    private boolean isSyncInfo;

    public PossessInfo() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults for a new record: status NONE and unread.
        realmSet$status(PossessStatus.NONE.getValue());
        realmSet$isRead(false);
    }

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public long realmGet$productID() {
        return productID;
    }

    public void realmSet$productID(long productID) {
        this.productID = productID;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public boolean realmGet$isRead() {
        return isRead;
    }

    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    public long realmGet$remainAmount() {
        return remainAmount;
    }

    public void realmSet$remainAmount(long remainAmount) {
        this.remainAmount = remainAmount;
    }

    public long realmGet$syncTimeMills() {
        return syncTimeMills;
    }

    public void realmSet$syncTimeMills(long syncTimeMills) {
        this.syncTimeMills = syncTimeMills;
    }

    public long realmGet$transactionHeight() {
        return transactionHeight;
    }

    public void realmSet$transactionHeight(long transactionHeight) {
        this.transactionHeight = transactionHeight;
    }

    public String getId() {
        return realmGet$id();
    }

    public long getProductID() {
        return realmGet$productID();
    }

    public PossessStatus getStatus() {
        return PossessStatus.findStatusByValue(realmGet$status());
    }

    public void setStatus(int status) {
        // Changes only the stored status; the id keeps the status it was given at creation.
        realmSet$status(status);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public long getRemainAmount() {
        return realmGet$remainAmount();
    }

    public void setRemainAmount(long remainAmount) {
        realmSet$remainAmount(remainAmount);
    }

    public long getSyncTimeMills() {
        return realmGet$syncTimeMills();
    }

    public void setSyncTimeMills(long syncTimeMills) {
        realmSet$syncTimeMills(syncTimeMills);
    }

    public long getTransactionHeight() {
        return realmGet$transactionHeight();
    }

    public void setTransactionHeight(long transactionHeight) {
        realmSet$transactionHeight(transactionHeight);
    }

    public boolean isSyncInfo() {
        return isSyncInfo;
    }

    public void setSyncInfo(boolean syncInfo) {
        isSyncInfo = syncInfo;
    }

    public static PossessInfo create(long productID, int status) {
        PossessInfo info = new PossessInfo();
        // The key comes from the same two values that are stored below, so calling again with the
        // same arguments addresses the same primary key.
        String id = ProductUtils.buildCompositeKey(status, productID);
        info.realmSet$id(id);
        info.realmSet$productID(productID);
        info.realmSet$status(status);
        return info;
    }

    public static PossessInfo create(long productID, int status, long remainAmount, boolean isRead) {
        // Whatever getOrCreatePossessInfo returns is passed straight back, so unlike the other
        // create, the result depends on what the database already holds.
        PossessInfo info = DataBase.edit().getOrCreatePossessInfo(productID, status, remainAmount, isRead);
        return info;
    }

}
