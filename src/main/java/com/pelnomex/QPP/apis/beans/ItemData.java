/*
 * Holds one item's record as Gson decodes it and exposes it through getters only, so values come
 * from deserialization alone. The JSON key "forbidden" is read into the byte field
 * tradeRestriction through BooleanOrNumberToByteAdapter. isForbidden compares that byte with
 * TradeRestriction.FORBIDDEN, and isSearchable turns the int flag into a boolean.
 */
package com.pelnomex.QPP.apis.beans;

import com.google.gson.annotations.JsonAdapter;
import com.pelnomex.QPP.apis.convers.BooleanOrNumberToByteAdapter;

import com.pelnomex.QPP.enums.TradeRestriction;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ItemData implements Serializable {

    //# 道具ID
    private long id;
    //# 道具下架與否
    @SerializedName(value = "forbidden")
    @JsonAdapter(BooleanOrNumberToByteAdapter.class)
    private Byte tradeRestriction;
    //- 是否可收藏
    private boolean collectable;
    //# 道具創建者ID
    private long creatorId;
    //# 道具名稱
    private String name;
    //# 道具主分類
    private int category;
    //# 道具子分類
    private int subcategory;
    //# 效期
    private long expiration;
    //- 顯示小數點位數
    private int floatPosition;
    //# 創建數量
    private long createQuantity;
    //- 是否可搜尋
    private int searchable;
    //# 按鈕名稱Code
    private int openAppButtonNameCode;
    //# 道具創建時間 (毫秒)
    private long createTime;
    //# 最後更新時間
    private long updateTimestamp;

    public int getCategory() {
        return category;
    }

    public long getCreateQuantity() {
        return createQuantity;
    }

    /**
     * Returns the createTime field unchanged; the "Mills" in the name implies no conversion.
     */
    public long getCreateTimeMills() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public long getExpiration() {
        return expiration;
    }

    public int getFloatPosition() {
        return floatPosition;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOpenAppButtonNameCode() {
        return openAppButtonNameCode;
    }

    public int getSubcategory() {
        return subcategory;
    }

    /**
     * Can be null when the JSON had no "forbidden" key, because the field is a boxed Byte rather
     * than a primitive.
     */
    public Byte getTradeRestrictionValue() {
        return tradeRestriction;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public boolean isCollectable() {
        return collectable;
    }

    public boolean isForbidden() {
        // The null check comes first because the boxed Byte is unset when the key is absent, and a
        // missing value counts as not forbidden.
        return tradeRestriction != null && tradeRestriction.byteValue() == TradeRestriction.FORBIDDEN.getValue();
    }

    public boolean isSearchable() {
        // searchable is an int, so only exactly 1 counts as true; 0, 2 and -1 all give false.
        return searchable == 1;
    }
}
