/*
 * Checks three formatting rules. Signatures from a key pair built from a hex seed are 0x, then 128
 * lowercase hex digits, then 1b or 1c. A user id hashes to 64 uppercase hex digits, the same on
 * every call. A device keeps only the first bracketed address and brackets a bare one.
 */
package com.pelnomex.QPP.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelnomex.QPP.beans.Device;

import org.apache.tuweni.crypto.SECP256K1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptRulesTest {

    @Test
    public void signatureIsEthereumStyleWithPaddedHalves() {
        SECP256K1.KeyPair pair = CryptUtils.generateKeyPair("0101010101010101010101010101010101010101010101010101010101010101");
        // Each message gives a different signature, so across twenty the r or s half will likely
        // begin with a zero nibble, which must still fill its 64 hex digits.
        for (int i = 0; i < 20; i++) {
            String signature = CryptUtils.signMessage(pair, "message " + i);
            // The signature itself is the failure message, so a mismatch shows what was produced.
            assertTrue(signature, signature.matches("0x[0-9a-f]{128}1[bc]"));
        }
    }

    @Test
    public void userHashIsUpperCaseSha256AndStable() {
        String hash = KeyCryptoUtils.hashUserId(42);
        assertTrue(hash.matches("[0-9A-F]{64}"));
        assertEquals(hash, KeyCryptoUtils.hashUserId(42));
    }

    @Test
    public void deviceKeepsTheFirstBracketedAddress() {
        // Of two bracketed addresses only the first is kept, and the :443 port after it is
        // dropped.
        assertEquals("[10.0.0.2]", Device.create(1, 2, "pc", (byte) 0, "[10.0.0.2]:443 [10.0.0.3]").getIpAddress());
        assertEquals("[10.0.0.2]", Device.create(1, 2, "pc", (byte) 0, "10.0.0.2").getIpAddress());
    }
}
