/*
 * Carries an item's external link details, built from a stored ExternalLink by create. Each string
 * getter returns "" for a null or empty field. Any other value is passed through
 * CryptUtils.decodeBase64IfEncoded, so callers get the field as that helper returns it.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.utils.CryptUtils;

import java.io.Serializable;

public class ItemUrl implements Serializable {

    private long itemId;
    private int linkType;
    private String website;
    private String androidPackageName;
    private String iosAppId;
    private String urlScheme;
    private String downloadLink;

    public static ItemUrl create(long pid, ExternalLink externalLink) {
        ItemUrl itemUrl = new ItemUrl();
        itemUrl.itemId = pid;
        // Stores the link type enum's int value rather than the enum itself.
        itemUrl.linkType = externalLink.getType().getValue();
        itemUrl.website = externalLink.getWebUrl();
        itemUrl.androidPackageName = externalLink.getPackageName();
        itemUrl.iosAppId = externalLink.getIosAppID();
        itemUrl.urlScheme = externalLink.getUrlScheme();
        itemUrl.downloadLink = externalLink.getDownloadLinkUrl();
        return itemUrl;
    }

    public String getAndroidPackageName() {
        // The emptiness check runs first, so the decoder never receives null or an empty string.
        // The same pattern repeats in every string getter below.
        return TextUtils.isEmpty(androidPackageName) ? "" : CryptUtils.decodeBase64IfEncoded(androidPackageName);
    }

    public String getDownloadLink() {
        return TextUtils.isEmpty(downloadLink) ? "" : CryptUtils.decodeBase64IfEncoded(downloadLink);
    }

    public String getIosAppId() {
        return TextUtils.isEmpty(iosAppId) ? "" : CryptUtils.decodeBase64IfEncoded(iosAppId);
    }

    public long getItemId() {
        return itemId;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getUrlScheme() {
        return TextUtils.isEmpty(urlScheme) ? "" : CryptUtils.decodeBase64IfEncoded(urlScheme);
    }

    public String getWebsite() {
        return TextUtils.isEmpty(website) ? "" : CryptUtils.decodeBase64IfEncoded(website);
    }
}
