/*
 * Holds extra per-item settings that Gson decodes from capitalized JSON keys such as
 * "TransferableToCreator" and "Functions". Callers read them through getters only.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ItemExtraData implements Serializable {

    //# 是否可兌回創建者
    @SerializedName(value = "TransferableToCreator")
    private boolean transferableToCreator;
    //# 使用數量上限
    @SerializedName(value = "UseQuantityLimit")
    private int useQuantityLimit;
    //# 是否可擁有
    @SerializedName(value = "Claimable")
    private boolean claimable;
    //# 是否可發佈徵人
    @SerializedName(value = "Enlistable")
    private boolean enlistable;
    //# 道具功能
    @SerializedName(value = "Functions")
    private List<Function> functions;
    //# 道具關鍵字
    @SerializedName(value = "Keyword")
    private String keyword;
    //# 道具標籤
    @SerializedName(value = "TagType")
    private int tagType;
    //# 外部連結
    @SerializedName(value = "AcquireLink")
    private AcquireLink acquireLink;

    public AcquireLink getAcquireLink() {
        // When the key was absent this returns a new empty AcquireLink, so callers need no null
        // check. That placeholder is never stored, so each call made while the field is null
        // builds another one.
        return acquireLink != null ? acquireLink : new AcquireLink();
    }

    public List<Function> getFunctions() {
        // Unlike getAcquireLink, this gives null when "Functions" was missing from the JSON.
        return functions;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getTagType() {
        return tagType;
    }

    public int getUseQuantityLimit() {
        return useQuantityLimit;
    }

    public boolean isClaimable() {
        return claimable;
    }

    public boolean isEnlistable() {
        return enlistable;
    }

    public boolean isTransferableToCreator() {
        return transferableToCreator;
    }
}
