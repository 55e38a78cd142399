/*
 * Represents one market listing decoded by Gson: the seller, the listed item or NFT, its category
 * and tags, the amount, status and start time, and the items requested in exchange. Beyond plain
 * getters it derives every product id involved and builds display strings for the NFT background
 * and image. isNft decides whether the listing is an NFT from a non-empty nftKey or from
 * ProductRules, and getAllProducts relies on that answer.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import storage.AppContextHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MarketTrade implements Serializable {

    @SerializedName(value = "sellerID")
    private long sellerID;
    @SerializedName(value = "sellerPublicID")
    private long sellerPublicID;
    @SerializedName(value = "itemID")
    private long pid;
    @SerializedName(value = "itemName")
    private String name;
    @SerializedName(value = "nftKey")
    private String nftKey;
    @SerializedName(value = "nftImage")
    private String nftImage;
    @SerializedName(value = "nftBackground")
    private String nftBackground;
    @SerializedName(value = "nftTag")
    private String nftTag;
    @SerializedName(value = "itemCategory")
    private int category;
    @SerializedName(value = "subCategory")
    private int subCategory;
    @SerializedName(value = "keys")
    private List<String> keys;
    @SerializedName(value = "tags")
    private List<String> tags;
    /**
     * sn is read from the JSON key "marketHeight".
     */
    @SerializedName(value = "marketHeight")
    private long sn;
    @SerializedName(value = "creatorUID")
    private long creatorUid;
    @SerializedName(value = "amount")
    private long amount;
    @SerializedName(value = "floatingPoint")
    private int floatPosition;
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "startTime")
    private long startTimeMills;
    @SerializedName(value = "requestItems")
    private List<RequestItem> requestItems;
    @SerializedName("updateTimestamp")
    private long updateTimestamp;

    /**
     * Collects the listed pid first, skipped for NFT listings, then every requested item's pid in
     * list order. Duplicates are kept; for example, a non-NFT pid 10 requesting items 20 and 10
     * gives [10, 20, 10].
     */
    public Long[] getAllProducts() {
        ArrayList<Long> sundryProducts = new ArrayList<>();
        if (!isNft()) sundryProducts.add(pid);
        if (requestItems != null) {
            List<Long> temp = ArrayUtils.toArrayList(requestItems.stream()
                    .map(RequestItem::getPid)
                    .toArray(Long[]::new));
            sundryProducts.addAll(temp);
        }

        return Iterables.toArray(sundryProducts, Long.class);
    }

    public long getAmount() {
        return amount;
    }

    public int getCategory() {
        return category;
    }

    public long getCreatorUid() {
        return creatorUid;
    }

    public int getFloatPosition() {
        return floatPosition;
    }

    public List<String> getKeys() {
        // Returns a new empty list when keys is absent, so adding to it does not change this
        // object. getTags works the same way.
        return keys != null ? keys : new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getNftBackground() {
        // Prefixes "#" and falls back to "00000000" when the value is empty. For example,
        // "FF336699" becomes "#FF336699" and null becomes "#00000000".
        return "#" + (TextUtils.isEmpty(nftBackground) ? "00000000" : nftBackground);
    }

    public String getNftImage() {
        // Prepends the string that StringResourcesKt.format returns for "NFTImage/" to the raw
        // image name.
        return StringResourcesKt.format(AppContextHolder.context, "NFTImage/") + nftImage;
    }

    public String getNftKey() {
        return nftKey;
    }

    public String getNftTag() {
        return nftTag;
    }

    public long getPid() {
        return pid;
    }

    public List<RequestItem> getRequestItems() {
        return requestItems;
    }

    public long getSellerID() {
        return sellerID;
    }

    public long getSellerPublicID() {
        return sellerPublicID;
    }

    public long getSn() {
        return sn;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public int getStatus() {
        return status;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public List<String> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public boolean isNft() {
        // True when nftKey is non-empty; otherwise ProductRules decides from the pid alone.
        return !TextUtils.isEmpty(nftKey) || ProductRules.isNftKind(pid);
    }

    /**
     * One requested item id and amount, filled in by Gson or by create when MarketTag.parse pairs
     * its lists.
     */
    public static class RequestItem {

        @SerializedName(value = "itemID")
        private long pid;

        @SerializedName(value = "amount")
        private long amount;

        public static RequestItem create(long pid, long amount) {
            RequestItem requestItem = new RequestItem();
            requestItem.pid = pid;
            requestItem.amount = amount;
            return requestItem;
        }

        public final long getAmount() {
            return amount;
        }

        public final long getPid() {
            return pid;
        }
    }
}
