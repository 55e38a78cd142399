/*
 * Holds one retrieval record as read from JSON, mapping the wire names in the annotations onto
 * item, quantity, time-window, party and height fields. Every getter returns the stored value,
 * except the two list getters, which substitute an empty list for null.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RetrievalData implements Serializable {
    /**
     * The JSON key itemID is exposed as pid, and quantity as amount.
     */
    @SerializedName("itemID")
    private long pid;
    @SerializedName("quantity")
    private long amount;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("keys")
    private List<String> keys;
    @SerializedName("startTime")
    private long startTimeMills;
    @SerializedName("endTime")
    private long endTimeMills;
    @SerializedName("status")
    private int status;
    @SerializedName("senderUID")
    private long senderUid;
    @SerializedName("receiverUID")
    private long receiverUid;
    @SerializedName("senderHeight")
    private long senderHeight;
    @SerializedName("receiverHeight")
    private long receiverHeight;
    @SerializedName("midHeight")
    private long midHeight;

    /**
     * A null tags field gives a new empty list on each call, so items added to that list are not
     * kept in the record.
     */
    public List<String> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    public List<String> getKeys() {
        return keys != null ? keys : new ArrayList<>();
    }

    public long getPid() {
        return pid;
    }

    public long getAmount() {
        return amount;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public int getStatus() {
        return status;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public long getReceiverUid() {
        return receiverUid;
    }

    public long getSenderHeight() {
        return senderHeight;
    }

    public long getReceiverHeight() {
        return receiverHeight;
    }

    public long getMidHeight() {
        return midHeight;
    }
}
