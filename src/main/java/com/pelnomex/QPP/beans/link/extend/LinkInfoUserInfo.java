/*
 * User-info link whose user id is parsed from the "phoneNumber" query key.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

/**
 * 用户信息连结信息内容类别
 */
public class LinkInfoUserInfo extends AppLinkInfo {


    /**
     * 用户id
     */
    private long uid;

    public long getUid() {
        return this.uid;
    }

    public LinkInfoUserInfo(Map<String, String> attrs) {
        super(attrs);
        this.uid = NumberFormatUtils.parseLongOrZero(attrs.get("phoneNumber"));
    }

    @Override
    public String getNotifyExternalLinkJson() {
        // Sends the type plus that id as UserId.
        return NotifyExternalLinkInfo.create(getType(), uid).toJson();
    }
}
