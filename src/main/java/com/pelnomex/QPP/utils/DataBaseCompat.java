/*
 * Bridges old and current owner storage. CompactResult.create compares the account in an old
 * SQLite store with the preferred Owner and decides whether the old one should win.
 * getOrCreateOwner returns the stored Owner, or writes a new one together with the system
 * products. saveSecurityCode encrypts and persists a security code, and it caches the plain value
 * on ServerHelper only after a successful write.
 */
package com.pelnomex.QPP.utils;

import android.text.TextUtils;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.old.OldSQLiteHelper;

import java.io.Serializable;
import java.util.ArrayList;

public final class DataBaseCompat {

    @Deprecated
    public static class CompactResult implements Serializable {
        private boolean isNeedCompact;
        private Owner owner;

        public boolean isNeedCompact() {
            return this.isNeedCompact;
        }

        public Owner getOwner() {
            return this.owner;
        }


        /**
         * Compaction is needed only when the old store exists. Then it is needed if the new owner
         * is null; or if the old account is missing and the new owner is verified; or if user id,
         * public key or encrypted code differ. Example: old user 3 and new user 4 give true and
         * return the old owner. The result never holds a null owner, because a new Owner is
         * returned in that case.
         */
        public static CompactResult create(OldSQLiteHelper old, Owner preferOwner) {
            boolean isNeedCompact = false;
            Owner resultOwner = preferOwner;

            if (old.isExist()) {
                Owner newOwner = preferOwner;
                Owner oldOwner = old.getAccount();

                if (oldOwner == null) {
                    isNeedCompact = newOwner == null || newOwner.isVerified();
                } else {
                    isNeedCompact = newOwner == null || oldOwner.getUserID() != newOwner.getUserID()
                                                || !oldOwner.getPublicKey().equals(newOwner.getPublicKey())
                                                || !oldOwner.getEncryptSecurityCode().equals(newOwner.getEncryptSecurityCode());
                }
                if (isNeedCompact) {
                    resultOwner = oldOwner;
                }
            }

            if (resultOwner == null) {
                resultOwner = new Owner();
            }

            CompactResult result = new CompactResult();
            result.isNeedCompact = isNeedCompact;
            result.owner = resultOwner;
            return result;
        }
    }


    // 取得本地的Owner，不存在時建立新的Owner並寫入系統產品。
    public static Owner getOrCreateOwner() {
        Owner owner = DataBase.edit().getOwner();
        if (owner == null) {
            owner = new Owner();

            ArrayList systemProducts = PhotoPathUtils.createSystemProducts();
            // System products are written only when the owner write succeeds. The new Owner is
            // returned either way.
            if (DataBase.edit().writeOrUpdateOwner(owner)) {
                DataBase.edit().writeOrUpdateSystemProducts(systemProducts);
            }
        }
        return owner;
    }

    /**
     * 儲存加密後的勒贖碼
     */
    public static boolean saveSecurityCode(String newSecurityCode) {
        // 持久化暫時解析完畢的加密過的勒贖碼
        String encryptSecurityCode = TextUtils.isEmpty(newSecurityCode) ? ""
                : CryptUtils.encryptAes(String.valueOf(ServerHelper.getInstance().getUserId()), newSecurityCode);
        // An empty or null code is stored as an empty string. Otherwise the stored value is what
        // CryptUtils.encryptAes makes from the current user id string and the new code.
        boolean isWriteSQLiteSuccess = DataBase.edit().writeOrUpdateSecurityCode(encryptSecurityCode);

        // 儲存勒贖碼後將原始解析出來的勒贖碼填入runtime cache
        if (isWriteSQLiteSuccess) {
            // The runtime cache changes only after the database accepts the value, so a failed
            // write leaves the previous code in memory.
            ServerHelper.getInstance().securityCode = newSecurityCode;
        }

        return isWriteSQLiteSuccess;
    }
}
