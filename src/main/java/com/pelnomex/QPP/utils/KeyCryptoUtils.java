/*
 * Holds two key helpers. One prefixes a secp256k1 secret key's hex form and AES-encrypts it with a
 * security code, returning null when encryption yields empty text. The other SHA-256 hashes a user
 * id placed after a fixed prefix.
 */
package com.pelnomex.QPP.utils;

import android.util.Log;

import android.text.TextUtils;

import org.apache.tuweni.crypto.SECP256K1;

public final class KeyCryptoUtils {
    // 加密私鑰
    public static String encryptPrivateKey(SECP256K1.KeyPair keyPairs, String prefix, String securityCode) {
        String encryptKey = prefix + keyPairs.secretKey().bytes().toHexString();
        encryptKey = CryptUtils.encryptAes(encryptKey, securityCode);
        if (TextUtils.isEmpty(encryptKey)) {
            Log.e("PrivateKeyUtils", "加密PrivateKey錯誤");
            return null;
        }
        return encryptKey;
    }

    public static String hashUserId(long userId) {
        // 以固定字串當鹽(salt)
        String content = "HASH_SALT_PLACEHOLDER" + userId;
        // The same user id always yields the same hex digest.
        return CryptUtils.sha256Hex(content);
    }
}
