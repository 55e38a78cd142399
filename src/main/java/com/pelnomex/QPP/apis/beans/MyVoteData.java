/*
 * Extracts a user's vote choices from a vote receipt. parse first checks that the receipt is a
 * VOTE transaction whose system tag is VOTED. It then decodes the hidden tag JSON into the list of
 * chosen option numbers and copies the product id and serial number from the receipt.
 */
package com.pelnomex.QPP.apis.beans;

import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.enums.SystemTagKind;
import com.pelnomex.QPP.enums.TransactionKind;

import java.io.Serializable;
import java.util.List;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyVoteData implements Serializable {

    @Expose(serialize = false, deserialize = false)
    private long pid;
    @Expose(serialize = false, deserialize = false)
    private long receiptSn;
    /**
     * The list is read from the literal JSON key "投票選項".
     */
    @SerializedName("投票選項")
    private List<Integer> votes;

    public static MyVoteData parse(Receipt receipt) {
        // The system tag is parsed before the kind check, so it is built even for receipts that
        // are not votes.
        SystemTag systemTag = SystemTag.parse(receipt.getSystemTagValue());

        // Returns null for any other receipt kind or any other system tag type.
        if (receipt.getKind() != TransactionKind.VOTE || systemTag.getType() != SystemTagKind.VOTED) return null;

        MyVoteData myVoteData = JsonParser.fromJson(MyVoteData.class, receipt.getHiddenTagValue());
        if (myVoteData == null) return null;

        // pid and receiptSn are set after decoding, so any values for them in the JSON are
        // overwritten.
        myVoteData.pid = receipt.getSundryA().getPid();
        myVoteData.receiptSn = receipt.getSerialNumber();

        return myVoteData;
    }

    public long getPid() {
        return pid;
    }

    public long getReceiptSn() {
        return receiptSn;
    }

    public List<Integer> getVotes() {
        return votes;
    }
}
