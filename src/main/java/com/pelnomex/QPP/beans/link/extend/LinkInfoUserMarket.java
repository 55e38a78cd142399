/*
 * User-market link that keeps the "sharer" value as received and also parses that same string into
 * a numeric uid.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

import com.google.gson.annotations.Expose;

public class LinkInfoUserMarket extends AppLinkInfo {

    @Expose(serialize = false, deserialize = false)
    private long uid;

    /**
     * 分享者
     */
    private String sharer;

    public LinkInfoUserMarket(Map<String, String> attrs) {
        super(attrs);
        this.sharer = attrs.get("sharer");
        // uid comes from the sharer string, not from a separate key, so a non-numeric sharer still
        // yields whatever parseLongOrZero returns for it.
        this.uid = NumberFormatUtils.parseLongOrZero(sharer);
    }

    public long getUid() {
        return this.uid;
    }

    public String getSharerInviteCode() {
        return sharer;
    }
}
