/*
 * Parses a JSON string with Address, Hash, TokenId and Blockchain fields into an object that also
 * carries a caller-supplied key and receipt serial. parse always returns an object. Blank or
 * malformed input yields an empty one, so callers get "" for the address and hash and zero for the
 * numbers instead of null.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockchainData implements Serializable {
    @SerializedName("Address")
    private String address;

    @SerializedName("Hash")
    private String hash;

    /**
     * parse overwrites this after decoding, so no JSON value for it survives.
     */
    @Expose(deserialize = false, serialize = false)
    private String key;

    @Expose(deserialize = false, serialize = false)
    private long receiptSn;

    /**
     * Input may use either the TokenId or the TokenID spelling; Gson writes TokenId.
     */
    @SerializedName(value = "TokenId", alternate = {"TokenID"})
    private long tokenID;

    @SerializedName("Blockchain")
    private int type;

    /**
     * Uses the serial's decimal text as the key; for example, 42 gives the key "42".
     */
    public static BlockchainData parse(long receiptSn, String dataString) {
        return parse(String.valueOf(receiptSn), receiptSn, dataString);
    }

    public static BlockchainData parse(String key, long receiptSn, String dataString) {
        BlockchainData data = null;
        // Null or empty text skips decoding.
        if (!TextUtils.isEmpty(dataString)) {
            try {
                data = JsonParser.fromJson(BlockchainData.class, dataString);
            } catch (Exception e) {
                data = null;
                Log.e("Transaction", e.toString());
            }
        }
        if (data == null) {
            data = new BlockchainData();
        }
        data.key = key;
        data.receiptSn = receiptSn;
        return data;
    }

    /**
     * Null and empty both map to "", so callers need no null check.
     */
    public String getAddress() {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        return address;
    }

    public String getHash() {
        if (TextUtils.isEmpty(hash)) {
            return "";
        }
        return hash;
    }

    public String getKey() {
        return key;
    }

    public long getReceiptSn() {
        return receiptSn;
    }

    public long getTokenID() {
        return tokenID;
    }

    public int getType() {
        return type;
    }
}
