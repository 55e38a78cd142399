/*
 * Independent string and crypto helpers. Base64 conversion in both directions is gated by
 * isBase64, which combines a strict regex with a decode and re-encode round trip. encryptAes and
 * decryptAes hash the password into both the key and the IV, so one reverses the other only for
 * the same password. generateKeyPair installs Bouncy Castle through registerBouncyCastleProvider
 * before building a secp256k1 key pair, and signMessage turns a signature into an r, s, v hex
 * string.
 */
package com.pelnomex.QPP.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;


import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.tuweni.bytes.Bytes;
import org.apache.tuweni.bytes.Bytes32;
import org.apache.tuweni.crypto.SECP256K1;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CryptUtils {

    /**
     * 【解碼 Base64】
     * 1. 進行 Base64 判斷
     * */
    public static String decodeBase64IfEncoded(final String input) {
        try {
            // Only strings that isBase64 accepts are decoded, using the platform default charset;
            // anything else falls through and comes back unchanged at the end.
            if (isBase64(input)) {
                return new String(Base64.decode(input, Base64.NO_WRAP));
            }
        } catch (Exception ex) {
            // If decoding throws, non-empty input is returned as given, and null or empty input
            // becomes an empty string.
            if (!TextUtils.isEmpty(input))
                return input;

            return "";
        }

        // isBase64 rejects null, so null reaches this check and is normalised to an empty string
        // rather than returned.
        if (input == null) {
            return "";
        }

        return input;
    }

    /**
     * 【編碼 Base64】
     * 1. 進行 Base64 判斷
     * */
    public static String encodeBase64IfNeeded(final String input) {
        try {
            if (!isBase64(input)) {
                // Encodes default-charset bytes; null input throws here, and the catch turns it
                // into an empty string.
                return Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
            }
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(input))
                return input;

            return "";
        }

        if (input == null) {
            return "";
        }

        return input;
    }

    public static String decryptAes(final String ciphertext, final String password) {
        try {
            // 原始密碼以 UTF-8 編碼取得位元組
            byte[] keyBytes = password.getBytes("UTF-8");

            // Key = SHA-256(password)
            byte[] normalizedKey;
            try {
                // The 32-byte SHA-256 digest makes this an AES-256 key whatever the password
                // length.
                normalizedKey = MessageDigest.getInstance("SHA-256").digest(keyBytes);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("SHA-256 not supported", e);
            }

            // IV = MD5(password)
            MD5Digest md5 = new MD5Digest();
            md5.update(keyBytes, 0, keyBytes.length);
            // MD5 yields 16 bytes, exactly the AES block size that CBC needs for its IV, so a
            // given password always gives the same key and IV as in encryptAes.
            byte[] iv = new byte[md5.getDigestSize()];
            md5.doFinal(iv, 0);

            // Expects NO_WRAP Base64, the form that encryptAes returns.
            byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.NO_WRAP);

            // 2. 設定解密 Cipher (AES/CBC/PKCS7)
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec keySpec = new SecretKeySpec(normalizedKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decryptedBytes = cipher.doFinal(ciphertextBytes);

            return new String(decryptedBytes, "UTF-8");
        } catch (Exception e) {
            Log.e(" CryptUtils", "AES 解密錯誤: " + e.getMessage());
            e.printStackTrace();
            // Any failure, such as malformed Base64, a padding error or a null argument, is logged
            // and reported as null.
            return null;
        }
    }

    public static String encryptAes(final String plaintext, final String password) {
        try {
            byte[] keyBytes = password.getBytes("UTF-8");

            // Key = SHA-256(password)
            byte[] normalizedKey;
            try {
                normalizedKey = MessageDigest.getInstance("SHA-256").digest(keyBytes);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("SHA-256 not supported", e);
            }

            // IV = MD5(password)
            MD5Digest md5 = new MD5Digest();
            md5.update(keyBytes, 0, keyBytes.length);
            byte[] iv = new byte[md5.getDigestSize()];
            md5.doFinal(iv, 0);

            byte[] plaintextBytes = plaintext.getBytes("UTF-8");

            // 設定加密 Cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec keySpec = new SecretKeySpec(normalizedKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encryptedBytes = cipher.doFinal(plaintextBytes);

            // NO_WRAP keeps the output on one line, the form that decryptAes decodes.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(" CryptUtils", "AES 加密錯誤 : " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 產生一組 secp256k1 KeyPair。
     * @param privateKey 已有私鑰字串，否則傳入 null 或空字串自動生成新私鑰。
     * @return org.apache.tuweni.crypto.SECP256K1.KeyPair
     */
    public static SECP256K1.KeyPair generateKeyPair(String privateKey) {
        registerBouncyCastleProvider();

        // Null and an empty string both take the random branch.
        if (TextUtils.isEmpty(privateKey)) { // 無私鑰傳入，產生新私鑰
            return SECP256K1.KeyPair.random();
        } else {
            // A supplied key is parsed as hex into a 32-byte secret.
            return SECP256K1.KeyPair.fromSecretKey(SECP256K1.SecretKey.fromBytes(Bytes32.fromHexString(privateKey)));
        }
    }

    /**
     * 【獲取 SHA-256 Hex】
     * 回傳大寫的十六進位字串。
     * */
    public static String sha256Hex(final String contents) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] sha256Bytes = digest.digest(contents.getBytes(StandardCharsets.UTF_8));

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < sha256Bytes.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 would otherwise print as
                // ffffffff instead of ff. Byte 0x0A prints as a and gets a leading zero, so the
                // result is always 64 characters.
                String hex = Integer.toHexString(sha256Bytes[i] & 0xFF);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            String code = builder.toString()
                    .toUpperCase();
            code.replace("-", "");
            return code;
        } catch (NoSuchAlgorithmException e) {
            Log.e("UserHash", "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    /**
     * 【產生簽章數字】
     * @param keyPair  私鑰與公鑰配對
     * @param contents 待簽章內容。
     * */
    public static String signMessage(SECP256K1.KeyPair keyPair, String contents) {
        SECP256K1.Signature signature = SECP256K1.sign(contents.getBytes(), keyPair);
        // For Ethereum format: 0x + r(hex) + s(hex) + v(hex)
        int[] recoveryId = {27 + signature.v()};
        // r and s are each padded to 64 hex digits, so the result is 2 + 64 + 64 + 2 = 132
        // characters.
        return "0x"
                + com.google.common.base.Strings.padStart(signature.r()
                .toString(16), 64, '0')
                + com.google.common.base.Strings
                        .padStart(signature.s()
                                .toString(16), 64, '0')
                + Bytes.of(recoveryId) // 27 = 0 + 27, 28 = 1 + 27
                .toBigInteger()
                .toString(16);
    }

    /**
     * 是否為 Base64 編碼字串。
     */
    public static boolean isBase64(final String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // The pattern requires a length that is a multiple of four, only the standard alphabet
        // (the URL-safe - and _ fail) and padding only at the end; "QUJD" passes and "abc" does
        // not.
        String pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";

        // 1. 確保的字串只含有標準 Base64 字元集
        if (!Pattern.matches(pattern, input)) {
            return false;
        }

        // 2. 進行解碼並重新編碼，檢查是否一致。
        String re_Encoded = Base64.encodeToString(new String(Base64.decode(input, Base64.NO_WRAP)).getBytes(), Base64.NO_WRAP);

        // 檢查重新編碼的字串是否與原始字串一致
        return input.equals(re_Encoded);
    }

    /**
     * 若系統中名為 BC 的安全提供者不是 Bouncy Castle，則以 Bouncy Castle 提供者取代之。
     */
    public static void registerBouncyCastleProvider() {
        String bouncyCastleProviderName = "BC";
        Provider provider = Security.getProvider(bouncyCastleProviderName);
        // If no BC provider is registered, or it is already this Bouncy Castle class, nothing
        // changes.
        if (provider == null || provider.getClass()
                                        .equals(BouncyCastleProvider.class)) {
            return;
        }
        Security.removeProvider(bouncyCastleProviderName);
        // Position 1 gives the new provider the highest priority in provider lookups.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

}
