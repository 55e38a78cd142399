/*
 * Link carrying an NFT metadata id read from "metadataID".
 */
package com.pelnomex.QPP.beans.link.extend;

import android.net.Uri;

import com.pelnomex.QPP.beans.link.AppLinkInfo;

import java.util.Map;

/**
 * Nft深层链接
 */
public class LinkInfoNft extends AppLinkInfo {

    /**
     * Nft的Id
     */
    private final String metadataID;


    public LinkInfoNft(Map<String, String> attrs) {
        super(attrs);
        // Uri.decode undoes the percent-escapes that valueOf(String) leaves in query values.
        metadataID = Uri.decode(attrs.get("metadataID"));
    }

    public String getMetadataID() {
        return this.metadataID;
    }
}
