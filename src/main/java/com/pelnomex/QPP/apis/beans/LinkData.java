/*
 * Holds link details decoded from JSON. Each string getter turns null or empty into "" so callers
 * never get null. Unlike ItemUrl, values are returned exactly as stored, with no decoding step.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import java.io.Serializable;

public class LinkData implements Serializable {

    private int typeInt;
    private String website;
    private String androidPackageName;
    /**
     * The field names iOSAppId and urlSchemes differ from their getter names. With default Gson
     * naming the JSON keys follow the field names, not the getters.
     */
    private String iOSAppId;
    private String urlSchemes;
    private String downloadLink;

    public String getAndroidPackageName() {
        return TextUtils.isEmpty(androidPackageName) ? "" : androidPackageName;
    }

    public String getDownloadLink() {
        return TextUtils.isEmpty(downloadLink) ? "" : downloadLink;
    }

    public String getIosAppId() {
        return TextUtils.isEmpty(iOSAppId) ? "" : iOSAppId;
    }

    public int getLinkType() {
        return typeInt;
    }

    public String getUrlScheme() {
        return TextUtils.isEmpty(urlSchemes) ? "" : urlSchemes;
    }

    public String getWebsite() {
        return TextUtils.isEmpty(website) ? "" : website;
    }
}
