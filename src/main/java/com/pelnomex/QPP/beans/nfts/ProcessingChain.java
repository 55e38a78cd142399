/*
 * Maps one minted NFT's on-chain record from JSON: its height, cargo id, key, transaction hash,
 * numeric chain type, mint time and name. The chain type is kept as an int and turned into a
 * ChainType on each read, and that value also builds getHashUrl. nft and product are attached
 * afterward by setters. When an nft is attached, its name takes precedence over the JSON name.
 */
package com.pelnomex.QPP.beans.nfts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.utils.MiscUtils;

import datetime.DateTimeUtils;

import java.io.Serializable;
import java.text.DateFormat;

/**
 * 虛擬資產的上鏈資訊
 *
 * */
public class ProcessingChain implements Serializable {
    @SerializedName("CargoHeight") private long receiptSn;
    @Expose(serialize = false, deserialize = false) private NFT nft;
    @Expose(serialize = false, deserialize = false) private Product product;

    @SerializedName("NFT_KEY") private String key;
    @SerializedName("CargoID") private long pid;
    @SerializedName("TransactionHash") private String hash = "";
    /**
     * Defaults to the value of NONE, so a record without ChainType still maps to a ChainType.
     */
    @SerializedName("ChainType") private int chainType = ChainType.NONE.getValue();
    @SerializedName("MintTime") private long createTimeMills;
    @SerializedName("Name") private String name;

    public ChainType getChainType() {
        return ChainType.findTypeByValue(chainType);
    }

    public String getDisplayCreateTime(){
        // A zero or negative mint time shows as "-". Otherwise the milliseconds are formatted in
        // the SHORT style for the app locale.
        return createTimeMills > 0 ? DateTimeUtils.format(createTimeMills, DateFormat.SHORT, MiscUtils.getLocale()): "-";
    }

    public String getHash() {
        return hash;
    }

    /**
     * 鏈上資料連接
     *
     * @return url
     * */
    public String getHashUrl() {
        return getChainType().getChainUrlWithHash(hash);
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return nft != null ? nft.getName(): name;
    }

    public long getPid() {
        return pid;
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
