/*
 * Stores security state as one Realm record under the fixed key "SecuritySetting": an encrypted
 * security code, a retry count and lockout timestamp, reminder and transfer-restriction flags, a
 * passkey flag and a public/private key pair. Lock state is not stored as a flag but derived from
 * whether the encrypted code is empty. A code is checked by decrypting the stored value with the
 * candidate code through CryptUtils.decryptAes, not by comparing it with a stored plaintext.
 * keepBaseInfo builds a fresh default record that carries over only the key pair from an Owner.
 */
package com.pelnomex.QPP.database.bean.setting;

import android.text.TextUtils;

import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.utils.CryptUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class SecuritySetting extends RealmObject {
    @PrimaryKey
    private String primaryKey;

    /**
     * Empty means no security code is set, which isLock relies on; the constructor and
     * setEncryptSecurityCode keep it non-null.
     */
    private String encryptSecurityCode;

    //密碼輸入錯誤超過五次 須等待的時間戳
    private long overRetryTimeMills;

    /**
     * Starts at 5; this class only stores the value, so any counting down or reset is done by
     * callers through setRetrySize.
     */
    private int retrySize;
    //當儲存密碼時提示
    private boolean isStoreRemind;

    //僅轉帳給常用聯絡人
    private boolean isTransferOnlyFavorite;

    //輸入密碼時extrnal轉帳提醒
    private boolean isOutSideRemind;

    private boolean isPasskeyEnabled;

    private String publicKey;
    private String privateKey;


    /**
     * Defaults: the three reminder and restriction flags on, no security code, retrySize 5,
     * overRetryTimeMills 0 and passkeys off.
     */
    public SecuritySetting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey("SecuritySetting");
        realmSet$isOutSideRemind(true);
        realmSet$isStoreRemind(true);
        realmSet$isTransferOnlyFavorite(true);
        realmSet$encryptSecurityCode("");
        realmSet$retrySize(5);
    }

    /**
     * Because this starts from a new default record, any code, retry state or flags from an
     * earlier record are dropped; only publicKey and privateKey are copied, and owner must not be
     * null.
     */
    public static SecuritySetting keepBaseInfo(Owner owner) {
        SecuritySetting setting = new SecuritySetting();
        setting.realmSet$publicKey(owner.getPublicKey());
        setting.realmSet$privateKey(owner.getPrivateKey());
        return setting;
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so a null field also reads as unlocked.
     */
    public boolean isLock() {
        return !TextUtils.isEmpty(realmGet$encryptSecurityCode());
    }

    public boolean isStoreRemind() {
        return realmGet$isStoreRemind();
    }

    public boolean isTransferOnlyFavorite() {
        return realmGet$isTransferOnlyFavorite();
    }

    public boolean isOutSideRemind() {
        return realmGet$isOutSideRemind();
    }

    /**
     * Only checks for a positive timestamp and does not compare it with the current time, so
     * callers must set it back to 0 to end the lockout.
     */
    public boolean isOverRetry() {
        return realmGet$overRetryTimeMills() > 0L;
    }

    public String getEncryptSecurityCode() {
        return realmGet$encryptSecurityCode();
    }

    public boolean isPasskeyEnabled() {
        return realmGet$isPasskeyEnabled();
    }

    public void setPasskeyEnabled(boolean passkeyEnabled) {
        realmSet$isPasskeyEnabled(passkeyEnabled);
    }

    /**
     * The candidate code is used as the AES key for the stored value; a non-empty decryption
     * result counts as a match, an empty or null one as a mismatch.
     */
    public boolean isSecurityCodeValidate(String securityCode) {
        return !TextUtils.isEmpty(CryptUtils.decryptAes(realmGet$encryptSecurityCode(), securityCode));
    }

    public void setStoreRemind(boolean isRemind) {
        realmSet$isStoreRemind(isRemind);
    }

    public void setTransferOnlyFavorite(boolean transferOnlyFavorite) {
        realmSet$isTransferOnlyFavorite(transferOnlyFavorite);
    }

    public void setOutSideRemind(boolean outSideRemind) {
        realmSet$isOutSideRemind(outSideRemind);
    }

    /**
     * Null becomes "", so passing null or "" clears the code and isLock turns false.
     */
    public void setEncryptSecurityCode(String encryptSecurityCode) {
        realmSet$encryptSecurityCode(encryptSecurityCode == null ? "" : encryptSecurityCode);
    }

    public long getOverRetryTimeMills() {
        return realmGet$overRetryTimeMills();
    }

    public int getRetrySize() {
        return realmGet$retrySize();
    }

    public void setRetrySize(int size) {
        realmSet$retrySize(size);
    }

    public void setOverRetryTimeMills(long overRetryTimeMills) {
        realmSet$overRetryTimeMills(overRetryTimeMills);
    }

    public String getPublicKey() {
        return realmGet$publicKey();
    }

    public void setPublicKey(String publicKey) {
        realmSet$publicKey(publicKey);
    }

    public String getPrivateKey() {
        return realmGet$privateKey();
    }

    public void setPrivateKey(String privateKey) {
        realmSet$privateKey(privateKey);
    }

    public String realmGet$encryptSecurityCode() {
        return encryptSecurityCode;
    }

    public boolean realmGet$isOutSideRemind() {
        return isOutSideRemind;
    }

    public boolean realmGet$isPasskeyEnabled() {
        return isPasskeyEnabled;
    }

    public boolean realmGet$isStoreRemind() {
        return isStoreRemind;
    }

    public boolean realmGet$isTransferOnlyFavorite() {
        return isTransferOnlyFavorite;
    }

    public long realmGet$overRetryTimeMills() {
        return overRetryTimeMills;
    }

    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public String realmGet$privateKey() {
        return privateKey;
    }

    public String realmGet$publicKey() {
        return publicKey;
    }

    public int realmGet$retrySize() {
        return retrySize;
    }

    public void realmSet$encryptSecurityCode(String encryptSecurityCode) {
        this.encryptSecurityCode = encryptSecurityCode;
    }

    public void realmSet$isOutSideRemind(boolean isOutSideRemind) {
        this.isOutSideRemind = isOutSideRemind;
    }

    public void realmSet$isPasskeyEnabled(boolean isPasskeyEnabled) {
        this.isPasskeyEnabled = isPasskeyEnabled;
    }

    public void realmSet$isStoreRemind(boolean isStoreRemind) {
        this.isStoreRemind = isStoreRemind;
    }

    public void realmSet$isTransferOnlyFavorite(boolean isTransferOnlyFavorite) {
        this.isTransferOnlyFavorite = isTransferOnlyFavorite;
    }

    public void realmSet$overRetryTimeMills(long overRetryTimeMills) {
        this.overRetryTimeMills = overRetryTimeMills;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void realmSet$privateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void realmSet$publicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void realmSet$retrySize(int retrySize) {
        this.retrySize = retrySize;
    }
}
