/*
 * Bundles a batch of receipts with a total count and any unknown NFTs, and derives a cursor value
 * from the serial number of the last receipt in the list.
 */
package com.pelnomex.QPP.beans.receipts;

import com.pelnomex.QPP.database.bean.transactions.Receipt;

import java.io.Serializable;
import java.util.List;

public class ReceiptResult implements Serializable {
    private long lastFindSerialNumber, totalSize;
    private List<Receipt> receipts;
    private List<UnknownNFT> unknownNFTs;

    public static ReceiptResult create(long totalSize, List<Receipt> receipts, List<UnknownNFT> unknownNFTs) {
        ReceiptResult result = new ReceiptResult();
        result.totalSize = totalSize;
        result.receipts = receipts;
        result.unknownNFTs = unknownNFTs;

        // With no receipts the cursor keeps its default 0. Example: if the last receipt has serial
        // number 120, lastFindSerialNumber becomes 119, one below it.
        if (receipts.size() > 0) {
            Receipt lastReceipt = receipts.get(receipts.size() - 1);
            result.lastFindSerialNumber = lastReceipt.getSerialNumber() - 1L;
        }
        return result;
    }

    public long getLastFindSerialNumber() {
        return lastFindSerialNumber;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public List<UnknownNFT> getUnknownNFTs() {
        return unknownNFTs;
    }

    /**
     * Treats both a null list and an empty list as empty.
     */
    public boolean isEmpty() {
        return receipts == null || receipts.size() == 0;
    }
}
