/*
 * Transfer request link whose target user, product, amount and labels are fixed at construction.
 * They come from "targetID", "commodityID", "requestAmount" and three URL-decoded text keys. Only
 * the close-app flag stays mutable, so callers can change it after parsing.
 * LinkInfoTransferRequestV2 extends this class with a callback link.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

/**
 * 转账连结讯息类别
 */
public class LinkInfoTransferRequest extends AppLinkInfo {

    /**
     * 对方用户id
     */
    private final long targetUid;
    /**
     * 商品id
     */
    private final long pid;
    /**
     * 金额
     */
    private final long amount;
    /**
     * 商家描述，輔助顯示
     */
    private final String description;
    /**
     * 商家標籤
     */
    private final String vendorTag;
    /**
     * 隱藏標籤
     */
    private final String hiddenTag;
    /**
     * 是否關閉app
     */
    private boolean isCloseApp;

    public LinkInfoTransferRequest(Map<String, String> attrs) {
        super(attrs);
        this.pid = NumberFormatUtils.parseLongOrZero(attrs.get("commodityID"));
        this.targetUid = NumberFormatUtils.parseLongOrZero(attrs.get("targetID"));
        // The amount goes through the same long parser as the ids.
        this.amount = NumberFormatUtils.parseLongOrZero(attrs.get("requestAmount"));
        this.description = MiscUtils.decodeUrl(attrs.get("vendorDescription"));
        this.vendorTag = MiscUtils.decodeUrl(attrs.get("vendorTag"));
        this.hiddenTag = MiscUtils.decodeUrl(attrs.get("hiddenTag"));
        String isCloseApp = attrs.get("closeApp");
        // "closeApp" counts only when it reads "true" in any letter case; an absent or different
        // value gives false.
        this.isCloseApp = Boolean.parseBoolean(isCloseApp);
    }


    public long getTargetUid() {
        return targetUid;
    }

    public long getPid() {
        return pid;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getVendorTag() {
        return this.vendorTag;
    }

    public boolean isCloseApp() {
        return this.isCloseApp;
    }

    public void setCloseApp(boolean isCloseApp) {
        this.isCloseApp = isCloseApp;
    }

    public String getHiddenTag() {
        return hiddenTag;
    }
}
