/*
 * Holds an NFT issuer's account id, read from JSON under either AccountId or Publisher, or built
 * directly from a uid.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import java.io.Serializable;

import json.JsonParser;

import com.google.gson.annotations.SerializedName;

public class NftIssuerData implements Serializable {
    /**
     * Returns null for null or empty text and for any exception thrown while parsing, so callers
     * must handle null.
     */
    public static NftIssuerData parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return JsonParser.fromJson(NftIssuerData.class, json);
            } catch (Exception ex) {
                return null;
            }
        }else {
            return null;
        }
    }

    public static NftIssuerData create(long uid) {
        NftIssuerData nftIssuerData = new NftIssuerData();
        nftIssuerData.uid = uid;
        return nftIssuerData;
    }

    @SerializedName(value = "AccountId", alternate = "Publisher")
    private long uid;

    public long getUid() {
        return uid;
    }
}
