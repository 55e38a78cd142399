/*
 * Keeps a byte array only as AES-CBC ciphertext with its random IV in front, plus a Base64 SHA
 * digest of the plaintext that serves as the payload's identity. One key, fetched lazily from
 * AuthView and then cached in a static field, encrypts in the constructor and decrypts in
 * getDigest. getDigest hands the plaintext to a callback and then zeroes it. equals and hashCode
 * use only the digest, so two payloads of the same bytes are equal even though their ciphertexts
 * differ.
 */
package crypto;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import keys.CipherKey;

import codec.Base64Tables;

public final class EncryptedPayload {
     public static CipherKey key = null;
     public byte[] encrypted;
     public final String digest;
     /**
      * Synchronized, so concurrent first uses fetch the key only once; later calls return the
      * cached value.
      */
     public static synchronized CipherKey getKey() {
          if (key == null) {
               key = AuthView.instance().cipherKey();
          }
          return key;
     }
     public EncryptedPayload() {
          this(new byte[0]);
     }
     /**
      * Decrypts the stored bytes and passes the plaintext to callback. The array is wiped as soon
      * as the callback returns, so a callback that needs the data later must copy it. Cipher
      * failures surface as RuntimeException, and then the callback is not called.
      */
     public final void getDigest(EncryptedPayload.DecryptCallback callback) {
          byte[] data = null;
          try {
               CipherKey key = getKey();
               byte[] cipherText = this.encrypted;
               try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // The first block is the payload's own IV, put there when it was encrypted.
                    cipher.init(Cipher.DECRYPT_MODE, key.secretKey, new IvParameterSpec(cipherText, 0, 16));
                    // The ciphertext body starts after the 16-byte IV, so encrypted must hold at
                    // least 16 bytes.
                    data = cipher.doFinal(cipherText, 16, cipherText.length - 16);
               } catch (RuntimeException e) {
                    throw e;
               } catch (Exception e) {
                    throw new RuntimeException(e);
               }
               callback.onDecrypted(data);
          } finally {
               if (data != null) {
                    // Runs even if the callback throws.
                    Arrays.fill(data, (byte)0);
               }
          }
     }
     @Override
     public final boolean equals(Object other) {
          if (other instanceof EncryptedPayload) {
               EncryptedPayload payload = (EncryptedPayload) other;
               return this.digest.equals(payload.digest);
          } else {
               return false;
          }
     }
     @Override
     public final int hashCode() {
          return this.digest.hashCode();
     }
     /**
      * Encrypts data under the shared key and records a digest of the plaintext; the caller's
      * array is read but not stored.
      */
     public EncryptedPayload(byte[] data) {
          CipherKey key = getKey();
          byte[] cipherText;
          try {
               Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
               // A fresh random IV for each payload, kept in front of its ciphertext.
               cipher.init(Cipher.ENCRYPT_MODE, key.secretKey);
               byte[] iv = cipher.getIV();
               byte[] body = cipher.doFinal(data);
               // The IV bytes come first, then the cipher output, which is how getDigest splits
               // them apart. E.g. 20 bytes of data pad to a 32-byte body, giving 48 bytes in all
               // with a 16-byte IV.
               cipherText = Arrays.copyOf(iv, iv.length + body.length);
               System.arraycopy(body, 0, cipherText, iv.length, body.length);
          } catch (RuntimeException e) {
               throw e;
          } catch (Exception e) {
               throw new RuntimeException(e);
          }
          if (this.encrypted != null) {
               Arrays.fill(this.encrypted, (byte)0);
          }
          this.encrypted = cipherText;
          byte[] digest;
          try {
               // "SHA" is the JCA name for SHA-1, so the digest is 20 bytes.
               digest = MessageDigest.getInstance("SHA").digest(data);
          } catch (RuntimeException e) {
               throw e;
          } catch (Exception e) {
               throw new RuntimeException(e);
          }
          this.digest = base64Encode(digest);
     }
     // Encodes three bytes into four characters; index 64 of the alphabet is the padding character.
     private static String base64Encode(byte[] data) {
          char[] alphabet = Base64Tables.alphabet;
          // Null in gives null out.
          if (data == null) {
               return null;
          }
          // Four characters per started group of three bytes: a 20-byte digest needs (20+2)/3*4 =
          // 28 characters.
          char[] out = new char[(data.length + 2) / 3 * 4];
          int in = 0;
          int outIndex = 0;
          while (in < data.length) {
               // Packs up to three bytes into a 24-bit value, first byte highest; missing bytes
               // stay zero.
               int value = (data[in] & 0xff) << 8;
               boolean hasSecond = false;
               if (in + 1 < data.length) {
                    value |= data[in + 1] & 0xff;
                    hasSecond = true;
               }
               value <<= 8;
               boolean hasThird = false;
               if (in + 2 < data.length) {
                    value |= data[in + 2] & 0xff;
                    hasThird = true;
               }
               // Six-bit slices are written from the low end: bits 0-5 give the fourth character,
               // 6-11 the third, 12-17 the second and 18-23 the first. In the last group of a
               // 20-byte digest only two bytes remain, so hasThird is false and the fourth
               // character is padding.
               out[outIndex + 3] = alphabet[hasThird ? value & 0x3f : 64];
               out[outIndex + 2] = alphabet[hasSecond ? (value >> 6) & 0x3f : 64];
               out[outIndex + 1] = alphabet[(value >> 12) & 0x3f];
               out[outIndex] = alphabet[(value >> 18) & 0x3f];
               in += 3;
               outIndex += 4;
          }
          return new String(out);
     }
     public interface DecryptCallback {
          void onDecrypted(byte[] plainText);
     }
}
