/*
 * Gson-mapped record of one exchange, with amount, buyer and seller ids, serial, time, NFT key,
 * and key and tag lists. The two list getters never return null.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExchangeTransaction implements Serializable {
    @SerializedName(value = "amount")
    private long amount;

    @SerializedName(value = "buyer")
    private long buyer;

    @SerializedName(value = "keys")
    private List<String> keys;

    @SerializedName(value = "nftKey")
    private String nftKey;

    /**
     * The JSON name is cid, although the field and its getter use pid.
     */
    @SerializedName(value = "cid")
    private long pid;

    @SerializedName(value = "seller")
    private long seller;

    @SerializedName(value = "sn")
    private long sn;

    @SerializedName(value = "tags")
    private List<String> tags;

    @SerializedName(value = "time")
    private long timeMills;

    public long getAmount() {
        return amount;
    }

    public long getBuyerUid() {
        return buyer;
    }

    /**
     * A missing list yields a new empty ArrayList on each call, so adding to it does not change
     * this object. A list that is present is returned itself, so changes to it do.
     */
    public List<String> getKeys() {
        return keys != null ? keys : new ArrayList<>();
    }

    public String getNftKey() {
        return nftKey;
    }

    public long getPid() {
        return pid;
    }

    public long getSellerUid() {
        return seller;
    }

    public long getSn() {
        return sn;
    }

    public List<String> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    public long getTimeMills() {
        return timeMills;
    }
}
