/*
 * Identifies an NFT by a key string, optionally carrying the hidden tag, system tag and serial
 * number copied from a Transaction or a Receipt. Equality and hashing use only the key, so two
 * instances with the same key but different serial numbers count as duplicates in sets and maps.
 * getNftBlockchainData hands the key, serial number and hidden tag to BlockchainData.parse.
 */
package com.pelnomex.QPP.beans.receipts;

import com.pelnomex.QPP.apis.beans.BlockchainData;
import com.pelnomex.QPP.apis.beans.Transaction;
import com.pelnomex.QPP.database.bean.transactions.Receipt;

import java.io.Serializable;
import java.util.Objects;

public class UnknownNFT implements Serializable {
    private String key, hiddenTag, systemTag;
    private long serialNum;

    public static UnknownNFT create(String key, Transaction transaction) {
        UnknownNFT unknownNFT = create(key);
        unknownNFT.hiddenTag = transaction.getHiddenTag();
        unknownNFT.systemTag = transaction.getSystemTag();
        unknownNFT.serialNum = transaction.getSn();
        return unknownNFT;
    }

    public static UnknownNFT create(String key, Receipt receipt) {
        UnknownNFT unknownNFT = create(key);
        unknownNFT.hiddenTag = receipt.getHiddenTagValue();
        unknownNFT.systemTag = receipt.getSystemTagValue();
        unknownNFT.serialNum = receipt.getSerialNumber();
        return unknownNFT;
    }

    /**
     * Leaves both tags null and the serial number 0; the other two factories call this first and
     * then fill those fields.
     */
    public static UnknownNFT create(String key) {

        UnknownNFT unknownNFT = new UnknownNFT();
        unknownNFT.key = key;
        return unknownNFT;
    }

    /**
     * Compares the key alone and must stay in step with hashCode, which also hashes only the key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnknownNFT)) return false;
        UnknownNFT that = (UnknownNFT) o;
        return Objects.equals(key, that.key);
    }

    public String getKey() {
        return key;
    }

    public BlockchainData getNftBlockchainData() {
        return BlockchainData.parse(key, serialNum, hiddenTag);
    }

    public long getSerialNum() {
        return serialNum;
    }

    /**
     * Returns the system tag string exactly as it was copied in.
     */
    public String getSystemTagKind() {
        return systemTag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
