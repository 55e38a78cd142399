/*
 * Represents a selectable exchange choice. Only name carries a serialized name. The product id,
 * NFT key, amount, target uid, function id and keys are copied from an ExchangeAuthorityResult by
 * create or written through the setters. getAnalyticsID picks an identifier from either the NFT
 * key or the product id.
 */
package com.pelnomex.QPP.beans.exchange;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option implements Serializable {
    @SerializedName("Name") private String name;
    @Expose(deserialize = false, serialize = false) private String nftKey;
    @Expose(deserialize = false, serialize = false) private long pid;
    @Expose(deserialize = false, serialize = false) private long amount;
    @Expose(deserialize = false, serialize = false) private long targetUid;
    @Expose(deserialize = false, serialize = false) private String functionID;
    @Expose(deserialize = false, serialize = false) private List<String> keys;

    /**
     * Takes a snapshot, so later changes to the result's amount or target do not reach this
     * option. keys is the result's own list, so changes to that list are shared.
     */
    public static Option create(ExchangeAuthorityResult result, String name) {
        Option option = new Option();
        option.pid = result.getPid();
        option.nftKey = result.getNftKey();
        option.amount = result.getExchangeAmount();
        option.targetUid = result.getExchangeTargetUid();
        option.functionID = result.getFunctionID();
        option.keys = result.getKeys();
        option.name = name;
        return option;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Prefers the NFT key and falls back to the product id in decimal; a product-based result
     * gives an empty nftKey, so for example pid 42 gives "42".
     */
    public String getAnalyticsID() {
        if (!TextUtils.isEmpty(nftKey)) return nftKey;
        return String.valueOf(pid);
    }

    public String getFunctionID() {
        return functionID;
    }

    public List<String> getKeys() {
        return keys;
    }

    public String getName() {
        return name;
    }

    public String getNftKey() {
        return nftKey;
    }

    public long getPid() {
        return pid;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
