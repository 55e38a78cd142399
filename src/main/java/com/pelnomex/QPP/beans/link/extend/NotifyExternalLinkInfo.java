/*
 * Payload sent when an external link is opened. Every create method starts from the no-argument
 * constructor, so each payload also carries the current user's invite code and language through
 * the inherited Type, Actor and Lang fields. Each method then fills only the fields its link type
 * needs. toJson serializes with Expose filtering, so unset numbers appear as 0 and unset strings
 * are left out, because Gson skips nulls by default.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.enums.AppLink;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 通知商戶打開app連結的JSON對應
 */
public class NotifyExternalLinkInfo extends AppLinkInfo {

    /**
     * 用户ID
     */
    @Expose
    @SerializedName("UserId")
    private long uid;

    /**
     * 商戶ID
     */
    @Expose
    @SerializedName("VendorId")
    private String vid;

    /**
     * 商戶標籤
     */
    @Expose
    @SerializedName("VendorTag")
    private String vendorTag;

    /**
     * 分享碼(邀請碼)
     */
    @Expose
    @SerializedName("Sharer")
    private String sharer;

    /**
     * 商品ID
     */
    @Expose
    @SerializedName("CommodityId")
    private long pid;

    public static NotifyExternalLinkInfo create(AppLink type) {
        NotifyExternalLinkInfo info = new NotifyExternalLinkInfo();
        // Goes through setType, which stores the same string value that the other factories assign
        // directly.
        info.setType(type);
        return info;
    }

    public static NotifyExternalLinkInfo create(AppLink type, long uid) {
        NotifyExternalLinkInfo info = new NotifyExternalLinkInfo();
        info.type = type.getValue();
        info.uid = uid;
        return info;
    }

    public static NotifyExternalLinkInfo create(AppLink type, String userCode, long pid) {
        NotifyExternalLinkInfo info = new NotifyExternalLinkInfo();
        info.type = type.getValue();
        info.sharer = userCode;
        info.pid = pid;
        return info;
    }

    /** Only the fields marked to be sent (@Expose): the link's own state and its intent stay out. */
    public String toJson() {
        return new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    public static NotifyExternalLinkInfo create(LinkInfoVendorShowing linkInfoVendorShowing) {
        NotifyExternalLinkInfo info = new NotifyExternalLinkInfo();
        // Copies the stored type string rather than resolving the enum, and the tag arrives as ""
        // when the vendor link had none.
        info.type = linkInfoVendorShowing.getTypeValue();
        info.vid = linkInfoVendorShowing.getVendorId();
        info.vendorTag = linkInfoVendorShowing.getVendorTag();
        return info;
    }

}
