/*
 * Version 2 transfer request that adds a decoded callback link and can return the raw query of the
 * link it was built from.
 */
package com.pelnomex.QPP.beans.link.extend;

import android.text.TextUtils;

import com.pelnomex.QPP.utils.MiscUtils;

import java.util.Map;

public class LinkInfoTransferRequestV2 extends LinkInfoTransferRequest {

    private String appUniversalLink;

    public LinkInfoTransferRequestV2(Map<String, String> attrs) {
        super(attrs);
        appUniversalLink = MiscUtils.decodeUrl(attrs.get("appUniversalLink"));
    }

    public String getAppUniversalLink() {
        // Turns a null or empty callback into "".
        return TextUtils.isEmpty(appUniversalLink) ? "" : appUniversalLink;
    }

    /**
     * 取得 url 參數
     */
    public String getExtraParams() {
        // url is "" for links built from a Bundle, so this returns "" for them. For
        // "…/app/x?a=1&b=2" it returns "a=1&b=2", cutting after the last "?".
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("?");
            if (index > -1) {
                return url.substring(index + 1);
            }

        }
        return "";
    }
}
