/*
 * Link holding a user id read from "userID" and an integer code read from "code"; its notification
 * payload carries the type and the user id as UserId.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

public class LinkInfoComprehensive extends AppLinkInfo {

    /**
     * 用户id
     */
    private final long userId;
    private final int code;

    public long getUid() {
        return userId;
    }

    public int getCode() {
        return code;
    }

    public LinkInfoComprehensive(Map<String, String> attrs) {
        super(attrs);
        this.userId = NumberFormatUtils.parseLongOrZero(attrs.get("userID"));
        String code = attrs.get("code");
        int value = 0;
        // A missing, non-numeric or out-of-int-range code leaves value at 0: "12" gives 12, while
        // null or "3000000000" give 0.
        try {
            value = Integer.parseInt(code);
        } catch (Exception ignored) {

        }
        this.code = value;
    }

    @Override
    public String getNotifyExternalLinkJson() {
        return NotifyExternalLinkInfo.create(getType(), userId).toJson();
    }
}
