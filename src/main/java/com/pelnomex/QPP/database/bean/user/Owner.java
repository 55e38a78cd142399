/*
 * Keeps the single local account record in Realm: the signed-in user, that user's settings, and
 * one info object each for deletion, transactions, NFT transactions, contacts and chats, plus a
 * lifecycle stage stored as an int and read back through the Status enum. Each public getter and
 * setter goes through the realmGet$/realmSet$ accessor pairs rather than touching fields directly.
 * Several getters reach into the nested User, Setting or SecuritySetting, so those objects must be
 * present before they are called. keepBaseInfo resets the per-user data while keeping the user and
 * key, and it marks the record with a dedicated status.
 */
package com.pelnomex.QPP.database.bean.user;

import android.os.Bundle;

import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.enums.DeleteStatus;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class Owner extends RealmObject {

    @PrimaryKey
    private  String primaryKey;
    private  User user;
    private int statusValue;
    private Setting setting;
    private  DeleteInfo deleteInfo;
    private  TransactionInfo transactionInfo;
    private  NftTransactionInfo nftTransactionInfo;
    private  ContactInfo contactInfo;
    private  ChatInfo chatInfo;

    private boolean isCompat;
    private long lastCheckQuestionnaireTimeMills;

    /**
     * Lifecycle stage of the account, persisted only as its int value in statusValue; UNKNOWN (-1)
     * is what any stored value without a matching constant maps to.
     */
    public enum Status {


        ON_WELCOME_PAGE(0),
        ON_SIGN_IN(1),
        ON_USING(2),
        ON_SECURITY_VERIFY(3),
        ON_SIGNATURE_FAILED(4),
        //保留數據狀態
        ON_USING_BUT_DATA_CLEAR(5),
        ON_USING_WHEN_DATA_BASE_COMPACT(6),
        UNKNOWN(-1)

        ;


        int value;
        /**
         * Lives on the enum constant, not on the Realm object, so it is not persisted, and setting
         * it on a constant is seen by every holder of that constant in the process.
         */
        Bundle extras;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear scan over all constants, e.g. 5 gives ON_USING_BUT_DATA_CLEAR while 7 or any
         * other unmatched value gives UNKNOWN instead of throwing.
         */
        public static Status findStatusByValue(int value) {
            Status[] statuses = values();
            for (Status status : statuses) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return UNKNOWN;
        }

        public Bundle getExtras() {
            return extras;
        }

        public void setExtras(final Bundle extras) {
            this.extras = extras;
        }
    }


    /**
     * Replaces each per-user info object with a fresh one built from the current user id, rebuilds
     * the setting and sets status 5, then returns the same instance it mutated; the user and
     * primary key are kept. With no user, getUserID yields 0 and the new objects are created for
     * id 0.
     */
    public static Owner keepBaseInfo(final Owner owner) {
        long userId = owner.getUserID();
        owner.realmSet$deleteInfo(DeleteInfo.create(userId));
        owner.realmSet$transactionInfo(TransactionInfo.create(userId));
        owner.realmSet$nftTransactionInfo(NftTransactionInfo.create(userId));
        owner.realmSet$contactInfo(ContactInfo.create(userId));
        owner.realmSet$chatInfo(ChatInfo.create(userId));

        // Runs after the info objects are replaced, so Setting.keepBaseInfo sees the owner already
        // holding the fresh ones.
        owner.realmSet$setting(Setting.keepBaseInfo(owner));
        owner.realmSet$statusValue(Status.ON_USING_BUT_DATA_CLEAR.getValue());

        return owner;

    }


    /**
     * The constant primary key "Owner" gives every new instance the same key, so writing one
     * replaces the stored record rather than adding a second. A new Setting is created up front so
     * the setting-based getters have an object to read.
     */
    public Owner() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey("Owner");
        realmSet$isCompat(false);
        realmSet$statusValue(Status.ON_WELCOME_PAGE.getValue());
        realmSet$setting(new Setting());
    }

    public ChatInfo getChatInfo() {
        return realmGet$chatInfo();
    }

    /**
     * Returns 0 when no user is attached.
     */
    public int getCountryCode() {
        return (realmGet$user() != null) ? realmGet$user().getCallingCode() : 0;
    }

    public DeleteInfo getDeleteInfo() {
        return realmGet$deleteInfo();
    }

    public String getEncryptSecurityCode() {
        return getSetting().getSecuritySetting().getEncryptSecurityCode();
    }

    public String getFCMToken() {
        return realmGet$setting().getNotifySetting().getFirebaseID();
    }

    public String getFirebaseToken() {
        return realmGet$setting().getFireBaseID();
    }

    /**
     * Returns an empty string, not null, when no user is attached.
     */
    public String getHashUid() {
        return (realmGet$user() != null) ? realmGet$user().getHashUid() : "";
    }

    public NftTransactionInfo getNftTransactionInfo() { return realmGet$nftTransactionInfo(); }

    /**
     * Reads the user id, so it returns the same value as getUserID, and 0 without a user.
     */
    public long getPhoneNumber() {
        return (realmGet$user() != null) ? realmGet$user().getId() : 0;
    }

    public String getPrivateKey() { return getSetting().getSecuritySetting().getPrivateKey(); }

    /**
     * Requires a user to be set; there is no fallback value here, unlike getUserID.
     */
    public long getPublicID() { return realmGet$user().getPublicID(); }

    public String getPublicKey() { return getSetting().getSecuritySetting().getPublicKey(); }

    public SecuritySetting getSecuritySetting() { return getSetting().getSecuritySetting(); }

    public Setting getSetting() {
        return realmGet$setting();
    }

    public Status getStatus() {
        return Status.findStatusByValue(realmGet$statusValue());
    }

    public TransactionInfo getTransactionInfo() {
        return realmGet$transactionInfo();
    }

    public User getUser() {
        return realmGet$user();
    }

    public long getUserID() {
        return (realmGet$user() != null) ? realmGet$user().getId() : 0;
    }

    /**
     * False when the security setting is missing or not locked; the setting itself must still be
     * non-null for getSecuritySetting to reach it.
     */
    public boolean hasSecurity() {
        SecuritySetting securitySetting = getSecuritySetting();
        return securitySetting != null && securitySetting.isLock();
    }

    public boolean isCompat() { return realmGet$isCompat(); }

    /**
     * True only while a deletion record exists and its status is SCHEDULE.
     */
    public boolean isDeleting() {
        return realmGet$deleteInfo() != null && realmGet$deleteInfo().getStatus() == DeleteStatus.SCHEDULE;
    }

    /**
     * True when the record was last put through keepBaseInfo and no other status has been stored
     * since.
     */
    public boolean isKeepStatus() { return realmGet$statusValue() == Status.ON_USING_BUT_DATA_CLEAR.getValue(); }

    /**
     * The threshold is 86,400,000 ms (one day), and the comparison is strict. Since the stored
     * time starts at 0, this is true until a time is first saved; e.g. a check saved at t ms stays
     * false up to and including t + 86,400,000.
     */
    public boolean isNeedCheckQuestionnaire() {
        long currentTimeMills = System.currentTimeMillis();
        long lastTimeMills = realmGet$lastCheckQuestionnaireTimeMills();
        return currentTimeMills - lastTimeMills > 24 * 60 * 60 * 1000;
    }

    /**
     * A missing user counts the same as one the User class reports as unknown.
     */
    public boolean isNeedCheckUserInfo() { return realmGet$user() == null || realmGet$user().isUnknown(); }

    public boolean isSignatureInValid() {
        return realmGet$statusValue() == Status.ON_SIGNATURE_FAILED.getValue();
    }


    public boolean isSuspended() { return realmGet$user().isSuspended(); }

    /**
     * Both normal use (2) and use after keepBaseInfo (5) count as verified.
     */
    public boolean isVerified() {
        return realmGet$statusValue() == Status.ON_USING.getValue() ||
                realmGet$statusValue() == Status.ON_USING_BUT_DATA_CLEAR.getValue();
    }

    public void setChatListInfo(ChatInfo chatInfo) {
        realmSet$chatInfo(chatInfo);
    }

    public void setCompat(boolean compat) {
        realmSet$isCompat(compat);
    }

    public void setContact(ContactInfo contactInfo) {
        realmSet$contactInfo(contactInfo);
    }

    public void setDeleteInfo(DeleteInfo deleteInfo) {
        realmSet$deleteInfo(deleteInfo);
    }

    public void setEncryptSecurityCode(String code) {
        realmGet$setting().getSecuritySetting().setEncryptSecurityCode(code);
    }

    public void setFCMToken(String token) {
        realmGet$setting().getNotifySetting().setFirebaseID(token);
    }

    public void setFirebaseToken(String token) {
        realmGet$setting().setFireBaseID(token);
    }

    public void setLastCheckQuestionnaireTimeMills(long lastCheckQuestionnaireTimeMills) {
        realmSet$lastCheckQuestionnaireTimeMills(lastCheckQuestionnaireTimeMills);
    }

    public void setNftTransactionInfo(NftTransactionInfo nftTransactionInfo) {
        realmSet$nftTransactionInfo(nftTransactionInfo);
    }

    public void setPrivateKey(String privateKey) {
        realmGet$setting().getSecuritySetting().setPrivateKey(privateKey);
    }

    public void setPublicID(long publicID) {
        realmGet$user().setPublicID(publicID);
    }

    public void setPublicKey(String publicKey) { realmGet$setting().getSecuritySetting().setPublicKey(publicKey); }

    public void setSetting(Setting setting) { realmSet$setting(setting); }

    /**
     * Stores only the int; setting UNKNOWN stores -1, which getStatus maps back to UNKNOWN.
     */
    public void setStatus(Status status) { realmSet$statusValue(status.getValue());  }

    /**
     * Writes through to the attached User, so a user must be set first.
     */
    public void setSuspended(boolean suspended) { realmGet$user().setSuspended(suspended); }

    public void setTransactionInfo(TransactionInfo transactionInfo) {
        realmSet$transactionInfo(transactionInfo);
    }

    public void setUser(User user) { realmSet$user(user); }

    /**
     * All public members use these accessor pairs instead of the fields directly.
     */
    public  String realmGet$primaryKey() {
        return primaryKey;
    }

    public  void realmSet$primaryKey( String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public User realmGet$user() {
        return user;
    }

    public void realmSet$user( User user) {
        this.user = user;
    }

    public int realmGet$statusValue() {
        return statusValue;
    }

    public void realmSet$statusValue( int statusValue) {
        this.statusValue = statusValue;
    }

    public Setting realmGet$setting() {
        return setting;
    }

    public void realmSet$setting(Setting setting) {
        this.setting= setting;
    }

    public DeleteInfo realmGet$deleteInfo() {
        return deleteInfo;
    }

    public void realmSet$deleteInfo( DeleteInfo deleteInfo) {
        this.deleteInfo = deleteInfo;
    }

    public TransactionInfo realmGet$transactionInfo() {
        return transactionInfo;
    }

    public void realmSet$transactionInfo( TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public NftTransactionInfo realmGet$nftTransactionInfo() {
        return nftTransactionInfo;
    }

    public void realmSet$nftTransactionInfo( NftTransactionInfo nftTransactionInfo) {
        this.nftTransactionInfo = nftTransactionInfo;
    }

    public ContactInfo realmGet$contactInfo() {
        return contactInfo;
    }

    public void realmSet$contactInfo( ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ChatInfo realmGet$chatInfo() {
        return chatInfo;
    }

    public void realmSet$chatInfo( ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public boolean realmGet$isCompat() {
        return this.isCompat;
    }

    public void realmSet$isCompat(final boolean isCompat) {
        this.isCompat = isCompat;
    }

    public long realmGet$lastCheckQuestionnaireTimeMills() {
        return this.lastCheckQuestionnaireTimeMills;
    }

    public void realmSet$lastCheckQuestionnaireTimeMills(final long timeMills) {
        this.lastCheckQuestionnaireTimeMills = timeMills;
    }
}
