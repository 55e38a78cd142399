/*
 * Login link that reads its credentials and display data once, in the constructor, into final
 * fields. A non-empty "vendorToken" switches the source: the token then comes from "vendorToken"
 * and the id from "vendorID", and otherwise from "token" and "userid". Text shown to the user is
 * URL-decoded, while the token and appUniversalLink are stored as received.
 */
package com.pelnomex.QPP.beans.link.extend;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

/**
 * 登入資訊類別
 */
public class LinkInfoLogin extends AppLinkInfo {

    /**
     * 接收app，用戶信息的回調地址
     */
    private final String appUniversalLink;

    /**
     * 用戶id
     */
    private final long uid;
    /**
     * 用戶驗證碼
     */
    private final String token;
    /**
     * 流水號
     */
    private final int serialNumber;
    /**
     * 商品id
     */
    private final long pid;
    /**
     * 商家標籤
     */
    private final String vendorTag;

    private final String displayText;
    private final String displayResultText;

    /**
     * 商户id
     */
    private final long partner;

    public LinkInfoLogin(Map<String, String> attrs) {
        super(attrs);
        String vendorToken = attrs.get("vendorToken");
        // The token and the id switch together, so a vendor token is never paired with the
        // "userid" value.
        if (!TextUtils.isEmpty(vendorToken)) {
            this.token = vendorToken;
            this.uid = NumberFormatUtils.parseLongOrZero(attrs.get("vendorID"));
        } else {
            this.token = attrs.get("token");
            this.uid = NumberFormatUtils.parseLongOrZero(attrs.get("userid"));

        }

        String serial = attrs.get("serial");
        int value = 0;
        // A null, non-numeric or out-of-range serial becomes 0, for example "7" gives 7 and "x7"
        // gives 0.
        try {
            value = Integer.parseInt(serial);
        } catch (Exception ignored) {

        }
        this.serialNumber = value;
        this.pid = NumberFormatUtils.parseLongOrZero(attrs.get("commodityID"));
        this.vendorTag = MiscUtils.decodeUrl(attrs.get("vendorTag"));
        // Not decoded, so any percent-escapes from the encoded query stay in the callback address.
        this.appUniversalLink = attrs.get("appUniversalLink");
        this.partner = NumberFormatUtils.parseLongOrZero(attrs.get("partner"));
        this.displayText = MiscUtils.decodeUrl(attrs.get("displayText"));
        this.displayResultText = MiscUtils.decodeUrl(attrs.get("displayResultText"));
    }

    public long getUid() {
        return this.uid;
    }

    public String getToken() {
        return this.token;
    }

    public String getVendorTag() {
        return this.vendorTag;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public long getPid() {
        return pid;
    }

    public String getAppUniversalLink() {
        return appUniversalLink;
    }

    public long getPartner() {
        return partner;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayResultText() {
        return displayResultText;
    }
}
