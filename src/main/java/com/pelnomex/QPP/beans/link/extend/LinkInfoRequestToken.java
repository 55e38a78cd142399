/*
 * Link in which another app asks for a token; the requesting app's package name is read from the
 * "appID" key and kept undecoded.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;

import java.util.Map;

/**
 * 商戶通過app的包名，去要app拿取商戶的token，和回傳拿取token結果資訊的類別
 */
public class LinkInfoRequestToken extends AppLinkInfo {


    /**
     * 商戶的app-package-name
     */
    private String packageName;

    public LinkInfoRequestToken(Map<String, String> attrs) {
        super(attrs);
        packageName = attrs.get("appID");
    }

    public String getPackageName() {
        return packageName;
    }
}
